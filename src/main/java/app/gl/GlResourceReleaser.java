/*
 * Releases the GL objects held by a GlRenderer and then signals completion through a
 * CountDownLatch. If the renderer's program info holds a config, one more draw is issued first.
 * After that, the main and overlay programs and the three textures are deleted, and the matching
 * renderer fields are cleared. The surface listener is then notified and the latch is counted
 * down. Every step is a GLES20 call, so it acts on whatever GL context is current on the thread
 * that runs it.
 */
package app.gl;

import android.opengl.GLES20;

import java.util.concurrent.CountDownLatch;

import app.effect.GlProgramInfo;

import app.surface.SurfaceListener;

import app.program.GlProgram;

import app.checks.NullChecks;

import app.drawer.GlDrawer;

public final class GlResourceReleaser implements Runnable {

    public final GlRenderer renderer;

    /**
     * Counted down as the last statement of run, so a thread awaiting it resumes only after the
     * deletions and the listener call.
     */
    public final CountDownLatch doneSignal;

    public GlResourceReleaser(GlRenderer glRenderer, CountDownLatch countDownLatch) {
        renderer = glRenderer;
        doneSignal = countDownLatch;
    }

    @Override
    public final void run() {
        GlRenderer glRenderer = renderer;
        // The draw happens only when both programInfo and its config are non-null; the field is
        // re-read and re-checked before each use.
        if (glRenderer.programInfo != null) {
            if (glRenderer.programInfo == null) {
                NullChecks.fail();
                throw null;
            }
            if (glRenderer.programInfo.config != null) {
                GlDrawer glDrawer = glRenderer.drawer;
                int blendTexture = glRenderer.blendTexture;
                float[] vertexBuffer = glRenderer.vertexBuffer;
                float[] textureBuffer = glRenderer.textureBuffer;
                if (glRenderer.programInfo == null) {
                    NullChecks.fail();
                    throw null;
                }
                GlProgramInfo.Config config = glRenderer.programInfo.config;
                if (config == null) {
                    NullChecks.fail();
                    throw null;
                }
                int count = config.count;
                if (glRenderer.programInfo == null) {
                    NullChecks.fail();
                    throw null;
                }
                GlProgramInfo.Config config2 = glRenderer.programInfo.config;
                if (config2 == null) {
                    NullChecks.fail();
                    throw null;
                }
                // Uses blendTexture before it is deleted below, so the draw still names a live
                // texture.
                glDrawer.draw(blendTexture, vertexBuffer, textureBuffer, count, config2.flags);
            }
        }
        GlRenderer glRenderer2 = renderer;
        GlProgram glProgram = glRenderer2.program;
        if (glProgram != null) {
            GLES20.glDeleteProgram(glProgram.programId);
            // Setting programId to -1 and nulling the renderer field makes a second run skip this
            // program.
            glProgram.programId = -1;
            glRenderer2.program = null;
        }
        int texture = glRenderer2.texture;
        // The main texture is deleted only for a positive id, while the mask and blend textures
        // below use any non-zero id; zero is the cleared state for all three.
        if (texture > 0) {
            // glDeleteTextures takes an array, so the single id goes in a one-element array read
            // from offset 0.
            int[] textures = {texture};
            GLES20.glDeleteTextures(1, textures, 0);
            glRenderer2.texture = 0;
        }
        int maskTexture = glRenderer2.maskTexture;
        if (maskTexture != 0) {
            int[] textures = {maskTexture};
            GLES20.glDeleteTextures(1, textures, 0);
            glRenderer2.maskTexture = 0;
        }
        int blendTexture = glRenderer2.blendTexture;
        if (blendTexture != 0) {
            int[] textures = {blendTexture};
            GLES20.glDeleteTextures(1, textures, 0);
            glRenderer2.blendTexture = 0;
        }
        GlProgram glProgram2 = glRenderer2.overlayProgram;
        if (glProgram2 != null) {
            GLES20.glDeleteProgram(glProgram2.programId);
            glProgram2.programId = -1;
            glRenderer2.overlayProgram = null;
        }
        // Called only after every GL object above is gone.
        SurfaceListener surfaceListener = glRenderer2.surfaceListener;
        if (surfaceListener != null) {
            surfaceListener.onSurfaceDestroy();
        }
        this.doneSignal.countDown();
    }
}
