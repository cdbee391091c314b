/*
 * Checks a StickerPack against its assets, failing fast with an IllegalStateException that names
 * the pack or file at fault. verifyStickerPackValidity runs the field checks first, then
 * verifyAsset for the tray image and every sticker, stopping at the first failure.
 */
package com.calvivan.sticker;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;

public class StickerPackValidator {

    /**
     * Throws IllegalStateException when the pack has no identifier, no name or no sticker, or when
     * its tray image or a sticker image is missing from assets.
     */
    public static void verifyStickerPackValidity(Context context, StickerPack stickerPack) {
        // Checked first because the later messages and asset paths are built from the identifier.
        if (TextUtils.isEmpty(stickerPack.identifier)) {
            throw new IllegalStateException("sticker pack identifier is empty");
        }
        if (TextUtils.isEmpty(stickerPack.name)) {
            throw new IllegalStateException("sticker pack name is empty, sticker pack identifier: " + stickerPack.identifier);
        }
        if (stickerPack.stickers == null || stickerPack.stickers.isEmpty()) {
            throw new IllegalStateException("sticker pack has no sticker, sticker pack identifier: " + stickerPack.identifier);
        }
        // The tray image is checked before the stickers, so a pack missing both reports the tray.
        verifyAsset(context, stickerPack.identifier, stickerPack.trayImageFile);
        for (String sticker : stickerPack.stickers) {
            verifyAsset(context, stickerPack.identifier, sticker);
        }
    }

    /**
     * Probes one asset at identifier/fileName by opening and closing it, turning the IOException
     * into an unchecked error that carries the path and keeps the original cause.
     */
    public static void verifyAsset(Context context, String identifier, String fileName) {
        try (InputStream ignored = context.getAssets().open(identifier + "/" + fileName)) {
            // Opening is enough to know that the image is there.
        } catch (IOException e) {
            throw new IllegalStateException("image is missing from assets: " + identifier + "/" + fileName, e);
        }
    }
}
