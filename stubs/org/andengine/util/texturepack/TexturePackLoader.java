/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.util.texturepack;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.util.texturepack.exception.TexturePackParseException;
import org.w3c.dom.Document;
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
        final Document document;
        try (InputStream in = this.mAssetManager.open(pAssetPath)) {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        } catch (final IOException e) {
            throw new TexturePackParseException("Could not read texture pack asset: " + pAssetPath, e);
        } catch (final Exception e) {
            throw new TexturePackParseException("Malformed texture pack XML: " + pAssetPath, e);
        }

        final Element root = document.getDocumentElement();
        if (!"texture".equals(root.getTagName())) {
            throw new TexturePackParseException("Root element must be <texture> in " + pAssetPath + ", not <" + root.getTagName() + ">");
        }
        final String file = requireAttribute(root, "file", pAssetPath);
        final String imagePath = pAssetBasePath + file;
        try {
            this.mAssetManager.open(imagePath).close(); // only the existence of the image is checked
        } catch (final IOException e) {
            throw new TexturePackParseException("Texture pack image not found: " + imagePath, e);
        }
        final int width = intAttribute(root, "width", pAssetPath);
        final int height = intAttribute(root, "height", pAssetPath);
        if (width <= 0 || height <= 0) throw new TexturePackParseException("Illegal texture size in " + pAssetPath);

        final PackTexture texture = new PackTexture(this.mTextureManager, imagePath, width, height);
        final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
        final NodeList regions = root.getElementsByTagName("textureregion");
        for (int i = 0; i < regions.getLength(); i++) {
            final Element region = (Element) regions.item(i);
            final int id = intAttribute(region, "id", pAssetPath);
            if (library.get(id) != null) throw new TexturePackParseException("Duplicate textureregion id " + id + " in " + pAssetPath);
            library.put(new TexturePackTextureRegion(texture,
                    intAttribute(region, "x", pAssetPath), intAttribute(region, "y", pAssetPath),
                    intAttribute(region, "width", pAssetPath), intAttribute(region, "height", pAssetPath),
                    id, region.getAttribute("src"),
                    Boolean.parseBoolean(region.getAttribute("rotated")), Boolean.parseBoolean(region.getAttribute("trimmed"))));
        }
        return new TexturePack(texture, library);
    }

    private static String requireAttribute(final Element pElement, final String pName, final String pAssetPath) throws TexturePackParseException {
        if (!pElement.hasAttribute(pName)) {
            throw new TexturePackParseException("Missing attribute '" + pName + "' on <" + pElement.getTagName() + "> in " + pAssetPath);
        }
        return pElement.getAttribute(pName);
    }

    private static int intAttribute(final Element pElement, final String pName, final String pAssetPath) throws TexturePackParseException {
        final String value = requireAttribute(pElement, pName, pAssetPath);
        try {
            return Integer.parseInt(value.trim());
        } catch (final NumberFormatException e) {
            throw new TexturePackParseException("Attribute '" + pName + "' is not an integer: '" + value + "' in " + pAssetPath, e);
        }
    }

    /** The pack's image: its size comes from the XML. */
    private static final class PackTexture extends Texture {
        private final String mAssetPath;
        private final int mWidth;
        private final int mHeight;

        PackTexture(final TextureManager pTextureManager, final String pAssetPath, final int pWidth, final int pHeight) {
            super(pTextureManager, TextureOptions.DEFAULT);
            this.mAssetPath = pAssetPath;
            this.mWidth = pWidth;
            this.mHeight = pHeight;
        }

        @Override public int getWidth() { return this.mWidth; }
        @Override public int getHeight() { return this.mHeight; }
        @Override public String toString() { return "TexturePack texture(" + this.mAssetPath + ")"; }
    }
}
