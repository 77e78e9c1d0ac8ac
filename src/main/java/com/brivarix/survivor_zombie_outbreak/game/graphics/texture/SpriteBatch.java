/*
 * Extends AndEngine's SpriteBatch with constructors that mirror the library's, filling in the
 * vertex buffer object manager from the shared main activity when the caller passes no sprite
 * batch vertex buffer object. Overloads that take such a buffer object pass it straight through
 * and do not use the activity. Overloads without pX and pY leave the position to the library
 * default, and the others place the batch at the given coordinates in its parent.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.texture;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;

import org.andengine.entity.sprite.batch.vbo.ISpriteBatchVertexBufferObject;
import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.vbo.DrawType;

/**
 * SpriteBatch that uses the game's vertex buffer object manager
 * when none is given.
 *
 */
public class SpriteBatch extends org.andengine.entity.sprite.batch.SpriteBatch {
    
    /**
     * Creates a new {@link SpriteBatch}.
     *
     * @param pTexture
     * @param pCapacity
     */
    public SpriteBatch(ITexture pTexture, int pCapacity) {
        // pCapacity is how many sprites the batch can hold between submits, and the batch's buffer
        // is sized from it.
        super(pTexture, pCapacity, ZombieActivity.mainActivity.getVertexBufferObjectManager());
    }

    /**
     * Creates a new {@link SpriteBatch}.
     *
     * @param pTexture
     * @param pCapacity
     * @param pSpriteBatchVertexBufferObject
     */
    public SpriteBatch(ITexture pTexture, int pCapacity,
                       ISpriteBatchVertexBufferObject pSpriteBatchVertexBufferObject) {
        // The caller's buffer object is used as is, so the activity's manager is not involved.
        super(pTexture, pCapacity, pSpriteBatchVertexBufferObject);
    }
    
    /**
     * Creates a new {@link SpriteBatch}.
     *
     * @param pTexture
     * @param pCapacity
     * @param pDrawType
     */
    public SpriteBatch(ITexture pTexture, int pCapacity, DrawType pDrawType) {
        // The draw type sets the usage hint of the generated buffer, for example static for a
        // batch filled once or dynamic for one redrawn often.
        super(pTexture, pCapacity, ZombieActivity.mainActivity.getVertexBufferObjectManager(), pDrawType);
    }
    
    /**
     * Creates a new {@link SpriteBatch}.
     *
     * @param pTexture
     * @param pCapacity
     * @param pShaderProgram
     */
    public SpriteBatch(ITexture pTexture, int pCapacity, ShaderProgram pShaderProgram) {
        // The given shader program renders the batch instead of the library default.
        super(pTexture, pCapacity, ZombieActivity.mainActivity.getVertexBufferObjectManager(), pShaderProgram);
    }

    /**
     * Creates a new {@link SpriteBatch}.
     *
     * @param pTexture
     * @param pCapacity
     * @param pSpriteBatchVertexBufferObject
     * @param pShaderProgram
     */
    public SpriteBatch(ITexture pTexture, int pCapacity,
                       ISpriteBatchVertexBufferObject pSpriteBatchVertexBufferObject,
                       ShaderProgram pShaderProgram) {
        super(pTexture, pCapacity, pSpriteBatchVertexBufferObject, pShaderProgram);
    }
    
    /**
     * Same as the two-argument form but places the batch at pX, pY.
     */
    public SpriteBatch(float pX, float pY, ITexture pTexture, int pCapacity) {
        super(pX, pY, pTexture, pCapacity, ZombieActivity.mainActivity.getVertexBufferObjectManager());
    }

    /**
     * Combines a chosen draw type and shader program with the activity's manager.
     */
    public SpriteBatch(ITexture pTexture, int pCapacity, DrawType pDrawType, ShaderProgram pShaderProgram) {
        super(pTexture, pCapacity, ZombieActivity.mainActivity.getVertexBufferObjectManager(), pDrawType, pShaderProgram);
    }

    /**
     * Positioned form of the overload that passes the caller's buffer object straight through.
     */
    public SpriteBatch(float pX, float pY, ITexture pTexture, int pCapacity,
                       ISpriteBatchVertexBufferObject pSpriteBatchVertexBufferObject) {
        super(pX, pY, pTexture, pCapacity, pSpriteBatchVertexBufferObject);
    }

    /**
     * Positioned form that picks the buffer usage hint through pDrawType.
     */
    public SpriteBatch(float pX, float pY, ITexture pTexture, int pCapacity, DrawType pDrawType) {
        super(pX, pY, pTexture, pCapacity, ZombieActivity.mainActivity.getVertexBufferObjectManager(), pDrawType);
    }
    
    public SpriteBatch(float pX, float pY, ITexture pTexture, int pCapacity, ShaderProgram pShaderProgram) {
        super(pX, pY, pTexture, ZombieActivity.mainActivity.getVertexBufferObjectManager(), pCapacity, pShaderProgram);
    }

    /**
     * Positioned form with both a caller buffer object and a custom shader; nothing comes from the
     * activity.
     */
    public SpriteBatch(float pX, float pY, ITexture pTexture, int pCapacity,
                       ISpriteBatchVertexBufferObject pSpriteBatchVertexBufferObject,
                       ShaderProgram pShaderProgram) {
        super(pX, pY, pTexture, pCapacity, pSpriteBatchVertexBufferObject, pShaderProgram);
    }

    /**
     * Fullest positioned form that still uses the activity's manager, with both draw type and
     * shader chosen by the caller.
     */
    public SpriteBatch(float pX, float pY, ITexture pTexture, int pCapacity, DrawType pDrawType,
                       ShaderProgram pShaderProgram) {
        super(pX, pY, pTexture, pCapacity, ZombieActivity.mainActivity.getVertexBufferObjectManager(), pDrawType, pShaderProgram);
    }
}
