/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.engine.options.resolutionpolicy;

/** How the surface is sized; ignored here (the surface view always fills the window). */
public interface IResolutionPolicy {
}
