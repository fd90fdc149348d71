/*
 * Base of saved data kept the newer game's way: the data is a plain object whose SavedDataType
 * makes it fresh and reads it back with a codec, instead of writing itself to a tag.
 */
package com.selnera.backport;

import net.minecraft.world.level.saveddata.SavedData;

public abstract class SavedDataCompat extends SavedData {
}
