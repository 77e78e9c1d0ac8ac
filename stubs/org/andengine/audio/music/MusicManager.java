/* Stand-in for AndEngine (GLES2 API): written from this project's calls; decodes and plays nothing. */
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioManager;

/** Music plays whatever the master volume is; the volume is only a level. */
public class MusicManager extends BaseAudioManager<Music> {
    public MusicManager() { }
}
