package app.clock.ads;

/**
 * Field names map to the ad_id, ad_title and ad_status keys when serialized.
 */
public class AdInfo {
    @c.d.e.z.b_2("ad_id")
    public String adId;

    @c.d.e.z.b_2("ad_title")
    public String adTitle;

    @c.d.e.z.b_2("ad_status")
    public String adStatus;

    public AdInfo(){

    }

    /**
     * Used for "status" rows; adStatus stays null.
     */
    public AdInfo(String adId, String adTitle) {
        this.adId = adId;
        this.adTitle = adTitle;
    }

    /**
     * ad_type is accepted but not stored.
     */
    public AdInfo(String adId, String adTitle,String ad_type,String ad_status) {
        this.adId = adId;
        this.adTitle = adTitle;
        this.adStatus = ad_status;
    }
}
