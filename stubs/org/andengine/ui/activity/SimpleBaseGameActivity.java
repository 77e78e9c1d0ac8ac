/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.ui.activity;

import java.io.IOException;

import org.andengine.entity.scene.Scene;

/** onCreate ends with onCreateResources(), then onCreateScene(), whose scene is set on the engine. */
public abstract class SimpleBaseGameActivity extends BaseGameActivity {
    protected abstract void onCreateResources() throws IOException;

    protected abstract Scene onCreateScene();

    @Override
    protected void onCreateGame() {
        try {
            this.onCreateResources();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        this.mEngine.setScene(this.onCreateScene());
    }
}
