/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.util.texturepack;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.util.texturepack.exception.TexturePackParseException;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads a pack description such as:
 * <pre>
 * &lt;texture file="menu.png" width="1024" height="1024"&gt;
 *     &lt;textureregion id="0" src="background.png" x="0" y="0" width="800" height="480" rotated="false" trimmed="false"/&gt;
 * &lt;/texture&gt;
 * </pre>
 * The image {@code <basePath><file>} must exist in the assets; it is not decoded.
 */
public class TexturePackLoader {
    private final AssetManager mAssetManager;
    private final TextureManager mTextureManager;

    public TexturePackLoader(final AssetManager pAssetManager, final TextureManager pTextureManager) {
        this.mAssetManager = pAssetManager;
        this.mTextureManager = pTextureManager;
    }

    public TexturePack loadFromAsset(final String pAssetPath, final String pAssetBasePath) throws TexturePackParseException {
        try (InputStream in = this.mAssetManager.open(pAssetPath)) {
            final Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            final String imagePath = pAssetBasePath + root.getAttribute("file");
            this.mAssetManager.open(imagePath).close(); // only the existence of the image is checked
            final PackTexture texture = new PackTexture(this.mTextureManager, imagePath, number(root, "width"), number(root, "height"));
            final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
            final NodeList regions = root.getElementsByTagName("textureregion");
            for (int i = 0; i < regions.getLength(); i++) {
                final Element region = (Element) regions.item(i);
                library.put(new TexturePackTextureRegion(texture, number(region, "x"), number(region, "y"),
                        number(region, "width"), number(region, "height"), number(region, "id"), region.getAttribute("src"),
                        Boolean.parseBoolean(region.getAttribute("rotated")), Boolean.parseBoolean(region.getAttribute("trimmed"))));
            }
            return new TexturePack(texture, library);
        } catch (final Exception e) {
            throw new TexturePackParseException("Cannot read the texture pack " + pAssetPath, e);
        }
    }

    private static int number(final Element pElement, final String pName) {
        return Integer.parseInt(pElement.getAttribute(pName).trim());
    }

    /** The pack's image: its size comes from the XML. */
    private static final class PackTexture extends Texture {
        private final String mAssetPath;
        private final int mWidth;
        private final int mHeight;

        PackTexture(final TextureManager pTextureManager, final String pAssetPath, final int pWidth, final int pHeight) {
            // Filter and wrap attributes in the XML are ignored here and TextureOptions.DEFAULT is
            // always used, whereas AndEngine's loader builds the texture's options from those
            // attributes.
            super(pTextureManager, TextureOptions.DEFAULT);
            this.mAssetPath = pAssetPath;
            this.mWidth = pWidth;
            this.mHeight = pHeight;
        }

        /**
         * Width and height are taken on trust from the XML and are not checked against the image,
         * which AndEngine measures when it loads the bitmap.
         */
        @Override public int getWidth() { return this.mWidth; }
        @Override public int getHeight() { return this.mHeight; }
        @Override public String toString() { return "TexturePack texture(" + this.mAssetPath + ")"; }
    }
}
