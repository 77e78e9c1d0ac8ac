/*
 * HUD that wraps a scene together with frame-rate and memory readouts. The wrapped scene is
 * attached first, the two info entities are attached above it and registered, and every touch is
 * forwarded to the wrapped scene.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.FPSinfo;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.MemInfo;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class DebugInfo extends HUD {

    private Scene childScene;

    public DebugInfo(Camera pCamera, Scene childScene) {
        super();

        setCamera(pCamera);

        this.childScene = childScene;

        this.attachChild(this.childScene);

        FPSinfo fpsInfo = new FPSinfo(this);
        MemInfo memInfo = new MemInfo(this);
        this.attachChild(fpsInfo);
        this.attachChild(memInfo);

        fpsInfo.register();
        memInfo.register();
    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        this.childScene.onSceneTouchEvent(pSceneTouchEvent);
        // Always reports the touch as handled, whatever the wrapped scene returned.
        return true;
    }
}
