/*
 * Reads a text asset completely into one String, such as a bundled JSON file.
 */
package com.obdazo.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public String getJson(Context context, String fileName){

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(assetManager.open(fileName)));
            String line;
            while((line = bufferedReader.readLine()) != null){
                // readLine drops the line breaks, so the lines are joined with nothing between
                // them; this is harmless for JSON.
                stringBuilder.append(line);
            }
        }catch (IOException e){
            // On failure, for example a missing asset, the text read so far is returned, possibly
            // an empty string.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
