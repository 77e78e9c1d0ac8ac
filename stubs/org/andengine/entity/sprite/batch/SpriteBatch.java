/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.entity.sprite.batch;

import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.batch.vbo.ISpriteBatchVertexBufferObject;
import org.andengine.opengl.shader.PositionColorTextureCoordinatesShaderProgram;
import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.IVertexBufferObject;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Up to pCapacity quads cut from one texture. draw(...) adds a quad (throws when the batch is full or
 * the region belongs to another texture); submit() commits the quads added since the last submit and
 * rewinds, so the next draws replace the contents. Nothing is actually drawn.
 */
public class SpriteBatch extends Shape {
    protected final ITexture mTexture;
    protected final int mCapacity;
    protected int mIndex;
    protected int mSubmittedCount;

    public SpriteBatch(ITexture pTexture, int pCapacity, ISpriteBatchVertexBufferObject pSpriteBatchVertexBufferObject) {
        this(0, 0, pTexture, pCapacity, pSpriteBatchVertexBufferObject);
    }

    public SpriteBatch(ITexture pTexture, int pCapacity, ISpriteBatchVertexBufferObject pSpriteBatchVertexBufferObject,
                       ShaderProgram pShaderProgram) {
        this(0, 0, pTexture, pCapacity, pSpriteBatchVertexBufferObject, pShaderProgram);
    }

    public SpriteBatch(ITexture pTexture, int pCapacity, VertexBufferObjectManager pVertexBufferObjectManager) {
        this(0, 0, pTexture, pCapacity, pVertexBufferObjectManager);
    }

    public SpriteBatch(ITexture pTexture, int pCapacity, VertexBufferObjectManager pVertexBufferObjectManager, DrawType pDrawType) {
        this(0, 0, pTexture, pCapacity, pVertexBufferObjectManager, pDrawType);
    }

    public SpriteBatch(ITexture pTexture, int pCapacity, VertexBufferObjectManager pVertexBufferObjectManager, DrawType pDrawType,
                       ShaderProgram pShaderProgram) {
        this(0, 0, pTexture, pCapacity, pVertexBufferObjectManager, pDrawType, pShaderProgram);
    }

    public SpriteBatch(ITexture pTexture, int pCapacity, VertexBufferObjectManager pVertexBufferObjectManager, ShaderProgram pShaderProgram) {
        this(0, 0, pTexture, pCapacity, pVertexBufferObjectManager, DrawType.STATIC, pShaderProgram);
    }

    public SpriteBatch(float pX, float pY, ITexture pTexture, VertexBufferObjectManager pVertexBufferObjectManager, int pCapacity,
                       ShaderProgram pShaderProgram) {
        this(pX, pY, pTexture, pCapacity, pVertexBufferObjectManager, DrawType.STATIC, pShaderProgram);
    }

    public SpriteBatch(float pX, float pY, ITexture pTexture, int pCapacity, ISpriteBatchVertexBufferObject pSpriteBatchVertexBufferObject) {
        this(pX, pY, pTexture, pCapacity, pSpriteBatchVertexBufferObject, PositionColorTextureCoordinatesShaderProgram.getInstance());
    }

    /**
     * The vertex buffer object passed in is not stored, whereas AndEngine keeps it as the batch's
     * buffer.
     */
    public SpriteBatch(float pX, float pY, ITexture pTexture, int pCapacity, ISpriteBatchVertexBufferObject pSpriteBatchVertexBufferObject,
                       ShaderProgram pShaderProgram) {
        super(pX, pY, pShaderProgram);
        this.mTexture = pTexture;
        this.mCapacity = pCapacity;
    }

    public SpriteBatch(float pX, float pY, ITexture pTexture, int pCapacity, VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pTexture, pCapacity, pVertexBufferObjectManager, DrawType.STATIC);
    }

    public SpriteBatch(float pX, float pY, ITexture pTexture, int pCapacity, VertexBufferObjectManager pVertexBufferObjectManager,
                       DrawType pDrawType) {
        this(pX, pY, pTexture, pCapacity, pVertexBufferObjectManager, pDrawType, PositionColorTextureCoordinatesShaderProgram.getInstance());
    }

    /**
     * The manager and draw type are ignored, whereas AndEngine builds the batch's vertex buffer
     * object from them.
     */
    public SpriteBatch(float pX, float pY, ITexture pTexture, int pCapacity, VertexBufferObjectManager pVertexBufferObjectManager,
                       DrawType pDrawType, ShaderProgram pShaderProgram) {
        super(pX, pY, pShaderProgram);
        this.mTexture = pTexture;
        this.mCapacity = pCapacity;
    }

    public ITexture getTexture() { return this.mTexture; }

    public int getCapacity() { return this.mCapacity; }

    /** Quads committed by the last submit(). */
    public int getSubmittedCount() { return this.mSubmittedCount; }

    /** Adds one quad (region at pX, pY sized pWidth x pHeight, tinted with the colour). */
    public void draw(ITextureRegion pTextureRegion, float pX, float pY, float pWidth, float pHeight,
                     float pRed, float pGreen, float pBlue, float pAlpha) {
        if (pTextureRegion.getTexture() != this.mTexture) {
            throw new IllegalArgumentException("The region belongs to another texture than this batch.");
        }
        if (this.mIndex >= this.mCapacity) {
            throw new IllegalStateException("The batch is full (capacity " + this.mCapacity + ").");
        }
        // Only the count moves here; AndEngine also writes the quad's vertices and colour into its
        // buffer at this point.
        this.mIndex++;
    }

    /** Commits the quads added since the last submit and rewinds. */
    public void submit() {
        // AndEngine also marks its buffer dirty at this step; this stub has no buffer.
        this.mSubmittedCount = this.mIndex;
        this.mIndex = 0;
    }

    @Override
    protected void onUpdateVertices() { }

    /**
     * Null in this stub, unlike AndEngine, which returns the batch's vertex buffer object.
     */
    @Override
    public IVertexBufferObject getVertexBufferObject() { return null; }
}
