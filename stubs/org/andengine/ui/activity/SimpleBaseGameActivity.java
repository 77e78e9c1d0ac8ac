/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.ui.activity;

import org.andengine.entity.scene.Scene;

/** onCreate ends with onCreateResources(), then onCreateScene(), whose scene is set on the engine. */
public abstract class SimpleBaseGameActivity extends BaseGameActivity {
    protected abstract void onCreateResources();

    protected abstract Scene onCreateScene();

    @Override
    protected void onCreateGame() {
        this.onCreateResources();
        this.mEngine.setScene(this.onCreateScene());
    }
}
