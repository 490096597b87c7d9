/*
 * Turns a digital item into JSON with a new Gson instance on each call.
 */
package app.common.json;

import app.model.NamedIntValue;

import com.google.gson.Gson;

/**
 * JSON form of a digital item, read back by DigitalService with Gson.
 */
public class ModelSerializer {
    public String serialize(NamedIntValue item) {
        return new Gson().toJson(item);
    }
}
