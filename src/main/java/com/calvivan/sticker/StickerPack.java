/*
 * Gson model of a sticker pack, read by StickerPackLoader and checked by StickerPackValidator.
 */
package com.calvivan.sticker;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One pack of assets/contents.json. Its images lie in assets/&lt;identifier&gt;/. Serializable so
 * that it travels in an Intent extra.
 */
public class StickerPack implements Serializable {

    @SerializedName("identifier")
    public String identifier;

    @SerializedName("name")
    public String name;

    /**
     * A file name inside the pack's asset folder, not a path; HomeActivity and the validator
     * prefix it with identifier.
     */
    @SerializedName("tray_image_file")
    public String trayImageFile;

    /**
     * File names of the sticker images.
     */
    @SerializedName("stickers")
    public ArrayList<String> stickers;
}
