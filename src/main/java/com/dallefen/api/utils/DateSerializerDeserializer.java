/*
 * Converts Date fields to and from Gson strings in a fixed year-month-day hour:minute:second
 * pattern, using the device's default time zone.
 */
package com.dallefen.api.utils;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * gson 时间处理
 */
public class DateSerializerDeserializer implements JsonSerializer<Date>, JsonDeserializer<Date> {
    public static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        if (src != null)
            return new JsonPrimitive(new SimpleDateFormat(FORMAT).format(src));
        else
            return null;
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String date = json.getAsJsonPrimitive().getAsString();
        // Empty text gives a null Date instead of a parse error.
        if (TextUtils.isEmpty(date))
            return null;
        try {
            return new SimpleDateFormat(FORMAT).parse(date);
        } catch (ParseException e) {
        }
        // Text that does not match FORMAT also ends here, so callers get null for both empty and
        // unparseable values.
        return null;
    }
}
