/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;

/**
 * onCreate: onCreateEngineOptions() -> new Engine(options) -> onSetContentView() (sets a
 * RenderSurfaceView, a plain View that queues its touches on the engine) -> onCreateGame().
 * The engine runs frames between onResume and onPause, and is stopped in onDestroy.
 */
public abstract class BaseGameActivity extends Activity {
    protected Engine mEngine;
    protected RenderSurfaceView mRenderSurfaceView;

    public abstract EngineOptions onCreateEngineOptions();

    /** Creates the render view and makes it the content view. */
    protected void onSetContentView() {
        this.mRenderSurfaceView = new RenderSurfaceView(this, this.mEngine);
        this.setContentView(this.mRenderSurfaceView);
    }

    /** Called at the end of onCreate, once the engine and the content view exist. */
    protected void onCreateGame() { }

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        EngineOptions engineOptions = this.onCreateEngineOptions();
        this.mEngine = new Engine(engineOptions);
        this.onSetContentView();
        // Runs synchronously inside onCreate here; AndEngine defers game creation until the GL
        // surface is created.
        this.onCreateGame();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.mEngine.start();
    }

    @Override
    protected void onPause() {
        this.mEngine.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (this.mEngine != null) this.mEngine.stop();
        super.onDestroy();
    }

    public Engine getEngine() { return this.mEngine; }

    public RenderSurfaceView getRenderSurfaceView() { return this.mRenderSurfaceView; }

    public VertexBufferObjectManager getVertexBufferObjectManager() { return this.mEngine.getVertexBufferObjectManager(); }

    public TextureManager getTextureManager() { return this.mEngine.getTextureManager(); }

    public FontManager getFontManager() { return this.mEngine.getFontManager(); }

    /** Runs pRunnable at the start of the engine's next frame (callable from any thread). */
    public void runOnUpdateThread(Runnable pRunnable) { this.mEngine.runOnUpdateThread(pRunnable); }
}
