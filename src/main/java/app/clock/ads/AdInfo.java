/*
 * Data holder for one ad entry; Gson maps its fields to the ad_id, ad_title and ad_status JSON
 * keys.
 */
package app.clock.ads;

import com.google.gson.annotations.SerializedName;

public class AdInfo {
    @SerializedName("ad_id")
    public String adId;

    @SerializedName("ad_title")
    public String adTitle;

    @SerializedName("ad_status")
    public String adStatus;

    /**
     * Gson can use this no-argument constructor when building instances from JSON.
     */
    public AdInfo(){

    }

    public AdInfo(String adId, String adTitle) {
        this.adId = adId;
        this.adTitle = adTitle;
    }

    public AdInfo(String adId, String adTitle,String ad_type,String ad_status) {
        this.adId = adId;
        this.adTitle = adTitle;
        this.adStatus = ad_status;
    }
}
