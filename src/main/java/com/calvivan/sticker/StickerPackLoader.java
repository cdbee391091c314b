/*
 * Parses the packaged list of sticker packs from the app's assets into StickerPack objects with
 * Gson.
 */
package com.calvivan.sticker;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

public class StickerPackLoader {

    /**
     * Reads the packs listed in assets/contents.json, a JSON array of packs.
     */
    public static ArrayList<StickerPack> fetchStickerPacks(Context context) throws IOException {
        // try-with-resources closes the asset stream even when parsing throws; a missing file
        // surfaces as the IOException.
        try (Reader reader = new InputStreamReader(context.getAssets().open("contents.json"), "UTF-8")) {
            // The TypeToken subclass keeps the generic list type that erasure would otherwise
            // lose.
            ArrayList<StickerPack> stickerPacks = new Gson().fromJson(reader, new TypeToken<ArrayList<StickerPack>>() {
            }.getType());
            // Gson gives null for an empty file, so callers always get a list.
            return stickerPacks == null ? new ArrayList<>() : stickerPacks;
        }
    }
}
