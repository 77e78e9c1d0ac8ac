/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.text.exception.OutOfCharactersException;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.shader.PositionColorTextureCoordinatesShaderProgram;
import org.andengine.opengl.vbo.IVertexBufferObject;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A line (or lines, split on '\n') of text. Its size is the measured text: width of the widest line,
 * height = lines x the font's line height; it changes on every setText.
 */
public class Text extends RectangularShape {
    protected final IFont mFont;
    protected final int mCharactersMaximum;
    protected final VertexBufferObjectManager mVertexBufferObjectManager;
    protected CharSequence mText;

    public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, measureWidth(pFont, pText), measureHeight(pFont, pText), PositionColorTextureCoordinatesShaderProgram.getInstance());
        this.mFont = pFont;
        this.mCharactersMaximum = pCharactersMaximum;
        this.mVertexBufferObjectManager = pVertexBufferObjectManager;
        checkCharacters(pText, pCharactersMaximum);
        this.mText = pText;
    }

    public IFont getFont() { return this.mFont; }
    public CharSequence getText() { return this.mText; }
    public int getCharactersMaximum() { return this.mCharactersMaximum; }

    /** @throws OutOfCharactersException if the text has more characters (newlines excluded) than the maximum. */
    public void setText(final CharSequence pText) throws OutOfCharactersException {
        checkCharacters(pText, this.mCharactersMaximum);
        this.mText = pText;
        this.setSize(measureWidth(this.mFont, pText), measureHeight(this.mFont, pText));
    }

    @Override
    protected void onUpdateVertices() { }

    /**
     * Null here; AndEngine returns the text's vertex buffer object.
     */
    @Override
    public IVertexBufferObject getVertexBufferObject() { return null; }

    private static void checkCharacters(final CharSequence pText, final int pCharactersMaximum) {
        int count = 0;
        for (int i = 0; i < pText.length(); i++) {
            if (pText.charAt(i) != '\n') count++;
        }
        if (count > pCharactersMaximum) {
            throw new OutOfCharactersException(count + " characters do not fit in " + pCharactersMaximum);
        }
    }

    private static float measureWidth(final IFont pFont, final CharSequence pText) {
        float width = 0;
        for (final String line : pText.toString().split("\n", -1)) {
            width = Math.max(width, pFont.measureText(line));
        }
        return width;
    }

    private static float measureHeight(final IFont pFont, final CharSequence pText) {
        return pText.toString().split("\n", -1).length * pFont.getLineHeight();
    }
}
