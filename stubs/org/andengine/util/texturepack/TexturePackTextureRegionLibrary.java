/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.util.texturepack;

import java.util.HashMap;
import java.util.Map;

/** Regions of a pack by their integer id. */
public class TexturePackTextureRegionLibrary {
    private final Map<Integer, TexturePackTextureRegion> mRegionsByID = new HashMap<>();

    public void put(final TexturePackTextureRegion pRegion) { this.mRegionsByID.put(pRegion.getID(), pRegion); }

    /** @return the region with that id, or null if there is none. */
    public TexturePackTextureRegion get(final int pID) { return this.mRegionsByID.get(pID); }

    public int size() { return this.mRegionsByID.size(); }
}
