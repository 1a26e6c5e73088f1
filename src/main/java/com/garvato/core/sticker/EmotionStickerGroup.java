/*
 * Empty class with no fields or methods; it serves only as a type.
 */
package com.garvato.core.sticker;

public class EmotionStickerGroup {
}
