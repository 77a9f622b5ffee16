/*
 * Turns per-frame render requests into faceunity native calls and keeps the camera, orientation
 * and matrix state those calls depend on. updateRenderParams compares a
 * SettingsActionClickListener's render config with the stored inputType, sensorOrientation,
 * deviceRotation, cameraType and matrices, pushes any change to the SDK and refreshes item
 * parameters. renderFrame first runs tasks queued by runOnGlThread, then reads the stored matrices
 * to choose output sizes and picks one render path from whichever texture and buffer inputs are
 * present. Helper objects are reached through o0O00o.OooOo fields built from the factory
 * singletons, and a single shared bridge comes from Holder.
 */
package render.bridge;

import app.thread.RenderModule;

import buffer.BufferController;

import com.faceunity.wrapper.faceunity;

import frame.GlProgramInfo;
import com.lordalia.chatproject.TfFragment.Settings.SettingsActionClickListener;

import items.ItemRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import LogUtils.Logger2;

import model.BufferFormat;
import model.CameraFacing;
import model.CameraInputType;
import model.TextureType;
import model.WebTabBinding;

import props.BasePropController;
import props.SettingsClickListener;

import text.StringConcat;

import ui.NavFormBinding;

public final class FURenderBridge {

    /**
     * Read and written by Holder.getInstance; volatile so that a bridge published by one thread is
     * seen fully built by others.
     */
    public static volatile FURenderBridge instance;

    public static final Holder INSTANCE_HOLDER = new Holder();
    public CameraFacing cameraType;

    public final o0O00o.OooOo processor$delegate;

    public final o0O00o.OooOo list$delegate;

    public final o0O00o.OooOo bundle$delegate;

    /**
     * Tasks from threads other than the GL thread wait here until the next renderFrame runs them,
     * oldest first.
     */
    public final List<Function0<Unit>> pendingTasks;

    public final Object lock = new Object();

    public final o0O00o.OooOo param$delegate;
    /**
     * Only a caller whose thread id equals this value runs tasks at once; the initial -1 matches
     * no real thread id.
     */
    public long glThreadId;
    public WebTabBinding inputBufferMatrix;
    public CameraInputType inputType;
    public WebTabBinding inputTextureMatrix;
    public final o0O00o.OooOo item$delegate;
    public final o0O00o.OooOo buffer$delegate;
    public final o0O00o.OooOo cache$delegate;
    public final o0O00o.OooOo settings$delegate;
    public final o0O00o.OooOo context$delegate;
    /**
     * True after a texture-only frame has cleared the SDK cache; every other render path sets it
     * false, so the clear happens once per run of texture-only frames.
     */
    public boolean clearedCache;
    public final o0O00o.OooOo state$delegate;
    public int deviceRotation;
    public WebTabBinding outputMatrix;
    public final o0O00o.OooOo module$delegate;
    public int sensorOrientation;
    /**
     * Post-incremented by every native render call, so each frame gets its own id.
     */
    public int frameId;
    public final o0O00o.OooOo matrix$delegate;
    public final o0O00o.OooOo texture$delegate;
    public final o0O00o.OooOo config$delegate;
    /**
     * Last rotation sent through setDefaultRotationMode; compared with getRotation so the SDK is
     * notified only when the value changes.
     */
    public int lastRotation;

    public FURenderBridge() {
        this.module$delegate = new o0O00o.OooOo<>(ModuleFactory.INSTANCE);
        // Starting the rotation fields at -1, outside the 0 to 3 range getRotation yields, makes
        // the first computed rotation always count as a change; sensorOrientation and
        // deviceRotation at -1 likewise make the first real orientations look new.
        this.lastRotation = -1;
        this.sensorOrientation = -1;
        this.deviceRotation = -1;
        this.config$delegate = new o0O00o.OooOo<>(ConfigFactory.INSTANCE);
        this.matrix$delegate = new o0O00o.OooOo<>(MatrixFactory.INSTANCE);
        this.cache$delegate = new o0O00o.OooOo<>(CacheFactory.INSTANCE);
        this.item$delegate = new o0O00o.OooOo<>(ItemFactory.INSTANCE);
        this.processor$delegate = new o0O00o.OooOo<>(ProcessorFactory.INSTANCE);
        this.settings$delegate = new o0O00o.OooOo<>(SettingsFactory.INSTANCE);
        this.state$delegate = new o0O00o.OooOo<>(StateFactory.INSTANCE);
        this.list$delegate = new o0O00o.OooOo<>(ListFactory.INSTANCE);
        this.context$delegate = new o0O00o.OooOo<>(ContextFactory.INSTANCE);
        this.texture$delegate = new o0O00o.OooOo<>(TextureFactory.INSTANCE);
        this.param$delegate = new o0O00o.OooOo<>(ParamFactory.INSTANCE);
        this.buffer$delegate = new o0O00o.OooOo<>(BufferFactory.INSTANCE);
        this.bundle$delegate = new o0O00o.OooOo<>(BundleFactory.INSTANCE);
        // Synchronized because runOnGlThread may add from any thread while renderFrame removes on
        // the GL thread.
        this.pendingTasks = Collections.synchronizedList(new ArrayList<>(16));
        this.glThreadId = -1L;
    }

    public final SettingsClickListener getBeautyConfig() {
        // The stored object is a SettingsClickListener and is returned as that type;
        // updateRenderParams uses it as a BasePropController.
        return (SettingsClickListener)this.param$delegate.getValue();
    }

    /**
     * Gives a rotation step from 0 to 3. For a known inputType the switch goes by ordinal: ordinal
     * 1 always yields 0, and ordinal 2 maps sensor 90, 180, 270 to 3, 2, 1 and anything else to 0;
     * all other cases use the camera formula below.
     */
    public final int getRotation() {
        if (this.inputType != null) {
            switch (this.inputType.ordinal()) {
                case 1:
                    return 0;
                case 2:
                    switch (this.sensorOrientation) {
                        case 90:
                            return 3;
                        case 180:
                            return 2;
                        case 270:
                            return 1;
                        default:
                            return 0;
                    }
                default:
                    break;
            }
        }

        // Front camera adds the device rotation, other facings subtract it. Example, front, sensor
        // 270, device 90: (270 + 90 + 90) % 360 / 90 = 1. Example, back, sensor 90, device 90: (90
        // - 90 + 270) % 360 / 90 = 3.
        return this.cameraType == CameraFacing.CAMERA_FRONT ? (this.sensorOrientation + this.deviceRotation + 90) % 360 / 90 : (this.sensorOrientation - this.deviceRotation + 270) % 360 / 90;
    }

    public final void runOnGlThread(Function0<Unit> task) {
        Thread thread = Thread.currentThread();
        // On the GL thread the task runs synchronously; on any other thread it is deferred to the
        // start of the next renderFrame.
        if (thread.getId() == this.glThreadId) {
            task.invoke();
        } else {
            this.pendingTasks.add(task);
        }
    }

    /**
     * Returns a GlProgramInfo with the output texture and its size. The paths are tried in a fixed
     * order: beauty-only texture, three-plane YUV buffer, texture plus buffer, texture only,
     * buffer only. Bad sizes, bad YUV planes and frames with no usable input give a null validator
     * with status 3.
     */
    public final GlProgramInfo renderFrame(SettingsActionClickListener context, int scenes) {
        // run the tasks queued from other threads first
        while (true) {
            List<Function0<Unit>> tasks = this.pendingTasks;
            if (tasks == null || tasks.isEmpty()) {
                break;
            }

            // The task is removed before it runs, so a task that queues another task still has the
            // new one drained in this same loop.
            tasks.remove(0).invoke();
        }

        SettingsActionClickListener.TextureInput textureInput = context.texture;
        int texId = textureInput != null ? textureInput.texId : 0;
        TextureType textureType = textureInput != null ? textureInput.type : null;
        SettingsActionClickListener.BufferInput bufferInput = context.buffer;
        byte[] bufferData = bufferInput != null ? bufferInput.data : null;
        BufferFormat bufferFormat = bufferInput != null ? bufferInput.format : null;
        SettingsActionClickListener.RenderConfig renderConfig = context.renderConfig;
        boolean needCopy = renderConfig.needCopy;
        int height = context.height;
        int width = context.width;
        if (width > 0 && height > 0) {
            // A matrix that was never set counts as CCROT0, an unrotated input.
            boolean inputNeedRot = isQuarterTurn(this.inputBufferMatrix == null ? WebTabBinding.CCROT0 : this.inputBufferMatrix);
            boolean textureNeedRot = isQuarterTurn(this.inputTextureMatrix == null ? WebTabBinding.CCROT0 : this.inputTextureMatrix);
            boolean outputRot = isQuarterTurn(this.outputMatrix != null ? this.outputMatrix : WebTabBinding.CCROT0);
            // width and height are swapped when exactly one side is rotated by a quarter turn
            boolean outputNeedRot = inputNeedRot && !outputRot || !inputNeedRot && outputRot;
            // Output width and height come from needRot (texture against output), while the size
            // handed to the SDK for buffer output comes from outputNeedRot (buffer against
            // output). Example: w 1280, h 720, texture rotated a quarter turn, output not: needRot
            // is true, so outW is 720 and outH is 1280.
            boolean needRot = textureNeedRot && !outputRot || !textureNeedRot && outputRot;
            ItemRegistry.Holder itemRegistry = ItemRegistry.INSTANCE_HOLDER;
            // Beauty-only accepts texId 0, which the later texture paths reject, and sends flags 0
            // in that case.
            if (renderConfig.beautyOnly && texId >= 0 && textureType != null) {
                this.clearedCache = false;
                int w = context.width;
                int h = context.height;
                int flags = texId > 0 ? textureType.value : 0;
                int frame = this.frameId++;
                int[] items = itemRegistry.getInstance().getItemHandles();
                StringBuilder builder = StringConcat.builder("fuRenderBeautifyOnly   tex_in:", texId, "   w:", w, "  h:");
                NavFormBinding.appendFields(builder, h, "  flags:", flags, "  items:");
                Logger2.debug("KIT_SDKController",
                        builder.append(Arrays.toString(items)).append("  frame_id:").append(frame).toString());
                int outTex = faceunity.fuBeautifyImage(texId, flags, w, h, frame, items);
                Logger2.debug("KIT_SDKController", "fuRenderBeautifyOnly  res:" + outTex);
                // A result of zero or below is reported but still placed in the returned
                // validator.
                if (outTex <= 0) {
                    SdkController.reportRenderError();
                }

                int outH = needRot ? w : h;
                int outW = needRot ? h : w;
                return new GlProgramInfo(new GlProgramInfo.Validator(outTex, outW, outH), 2);
            }

            // Checked before any texture path, so a YUV buffer is rendered from the buffer even
            // when a texture is also supplied, unless beauty-only already returned.
            if (bufferFormat == BufferFormat.FU_FORMAT_YUV_BUFFER) {
                this.clearedCache = false;
                int w = context.width;
                int h = context.height;
                SettingsActionClickListener.BufferInput yuvInput = context.buffer;
                byte[] yBuffer = yuvInput != null ? yuvInput.data : null;
                byte[] uBuffer = yuvInput != null ? yuvInput.uData : null;
                byte[] vBuffer = yuvInput != null ? yuvInput.vData : null;
                GlProgramInfo result;
                // All three planes are required; if any is null, the error log below records which
                // ones are missing.
                if (yBuffer != null && uBuffer != null && vBuffer != null) {
                    int outH = needRot ? w : h;
                    int outW = needRot ? h : w;
                    int renderH = outputNeedRot ? w : h;
                    int renderW = outputNeedRot ? h : w;
                    int yLength = yBuffer.length;
                    int uLength = uBuffer.length;
                    int vLength = vBuffer.length;
                    int total = yLength + uLength + vLength;
                    // Example for a 4x2 frame with y 8, u 2 and v 2 bytes: total 12, V goes to
                    // indexes 8 and 10, U to 9 and 11. The loops assume U and V have equal length;
                    // if V were longer, its writes would pass the end of the array.
                    byte[] yuv = new byte[total];
                    System.arraycopy(yBuffer, 0, yuv, 0, yLength);
                    // interleave the V and U planes after the Y plane
                    for (int i = 0; i < vLength; i++) {
                        yuv[i * 2 + yLength] = vBuffer[i];
                    }

                    for (int i = 0; i < uLength; i++) {
                        yuv[i * 2 + yLength + 1] = uBuffer[i];
                    }

                    // The SDK writes back only when copying is requested, into a buffer of the
                    // same interleaved size.
                    byte[] outData = needCopy ? new byte[total] : null;
                    int outTex = SdkController.renderBuffer(w, h, this.frameId++, itemRegistry.getInstance().getItemHandles(), yuv, 2, renderW, renderH, outData);
                    if (outTex <= 0) {
                        SdkController.reportRenderError();
                    }

                    if (needCopy) {
                        int yOutLength = yBuffer.length;
                        byte[] yOut = new byte[yOutLength];
                        int uOutLength = uBuffer.length;
                        byte[] uOut = new byte[uOutLength];
                        int vOutLength = vBuffer.length;
                        byte[] vOut = new byte[vOutLength];
                        // Splits the returned data with the same layout used to build the input: Y
                        // first, then V at even and U at odd offsets.
                        System.arraycopy(outData, 0, yOut, 0, yOutLength);
                        for (int i = 0; i < vOutLength; i++) {
                            vOut[i] = outData[i * 2 + yOutLength];
                        }

                        for (int i = 0; i < uOutLength; i++) {
                            uOut[i] = outData[i * 2 + yOutLength + 1];
                        }

                        GlProgramInfo.Validator validator = new GlProgramInfo.Validator(outTex, outW, outH);
                        System.arraycopy(yOut, 0, new byte[yOutLength], 0, yOutLength);
                        System.arraycopy(uOut, 0, new byte[uOutLength], 0, uOutLength);
                        System.arraycopy(vOut, 0, new byte[vOutLength], 0, vOutLength);
                        // When copying, the result is built without the status argument that the
                        // other paths pass as 2.
                        result = new GlProgramInfo(validator);
                    } else {
                        result = new GlProgramInfo(new GlProgramInfo.Validator(outTex, outW, outH), 2);
                    }
                } else {
                    Logger2.error("KIT_FURenderBridge",
                            new StringBuilder("drawFrameYUV data is illegal  y_buffer:").append(yBuffer == null)
                            .append("  u_buffer:").append(uBuffer == null).append(" v_buffer:").append(vBuffer == null)
                            .append(" width:").append(w).append("  height:").append(h).append("  ").toString());
                    result = new GlProgramInfo(null, 3);
                }

                return result;
            }

            // Needs a positive texture id and a complete buffer together; without a buffer format,
            // a texture falls through to the texture-only path.
            if (texId > 0 && textureType != null && bufferData != null && bufferFormat != null) {
                int flags = textureType.value;
                GlProgramInfo result;
                // With scenes 1 only the BufferController's item handle is rendered, the render
                // size passed is 0 by 0, no data is copied back, and the output keeps the input
                // width and height unrotated.
                if (scenes == 1) {
                    this.clearedCache = false;
                    int w = context.width;
                    int h = context.height;
                    int format = bufferFormat.value;
                    if (texId <= 0) {
                        Logger2.error("KIT_FURenderBridge", "drawFrameForPoster data is illegal  texId:" + texId);
                        result = new GlProgramInfo(null, 3);
                    } else {
                        int texFlags = texId > 0 ? flags : 0;
                        int outTex = SdkController.renderBufferAndTexture(w, h, this.frameId++,
                                new int[]{((BufferController) this.buffer$delegate.getValue()).itemHandle}, texId, texFlags, bufferData, format, 0, 0, null);
                        if (outTex <= 0) {
                            SdkController.reportRenderError();
                        }

                        result = new GlProgramInfo(new GlProgramInfo.Validator(outTex, w, h), 2);
                    }
                } else {
                    this.clearedCache = false;
                    int w = context.width;
                    int h = context.height;
                    int format = bufferFormat.value;
                    if (texId <= 0) {
                        flags = 0;
                    }

                    int outH = needRot ? w : h;
                    int outW = needRot ? h : w;
                    int renderH = outputNeedRot ? w : h;
                    int renderW = outputNeedRot ? h : w;
                    byte[] outData = needCopy ? new byte[bufferData.length] : null;
                    // Unlike scenes 1, this path renders every registered item handle and uses the
                    // rotation-adjusted sizes.
                    int outTex = SdkController.renderBufferAndTexture(w, h, this.frameId++, itemRegistry.getInstance().getItemHandles(), texId, flags, bufferData, format, renderW,
                            renderH, outData);
                    if (outTex <= 0) {
                        SdkController.reportRenderError();
                    }

                    if (needCopy) {
                        result = new GlProgramInfo(new GlProgramInfo.Validator(outTex, outW, outH));
                    } else {
                        result = new GlProgramInfo(new GlProgramInfo.Validator(outTex, outW, outH), 2);
                    }
                }

                return result;
            }

            // Reached only when no buffer is supplied, because any input with both a buffer and a
            // format was handled above.
            if (texId > 0 && textureType != null) {
                if (!this.clearedCache) {
                    this.clearedCache = true;
                    Logger2.info("KIT_SDKController", "fuClearCacheResource ");
                    faceunity.fuClearCacheResource();
                }

                int w = context.width;
                int h = context.height;
                int outH = needRot ? w : h;
                int outW = needRot ? h : w;
                int flags = texId > 0 ? textureType.value : 0;
                int frame = this.frameId++;
                int[] items = itemRegistry.getInstance().getItemHandles();
                StringBuilder builder = StringConcat.builder("fuRenderTexture   tex_in:", texId, "  w:", w, "  h:");
                NavFormBinding.appendFields(builder, h, "  flags:", flags, "  items:");
                Logger2.debug("KIT_SDKController",
                        builder.append(Arrays.toString(items)).append("frame_id:").append(frame).toString());
                int outTex = faceunity.fuRenderTexture(w, h, frame, items, texId, flags);
                Logger2.debug("KIT_SDKController", "fuRenderTexture  res:" + outTex);
                if (outTex <= 0) {
                    SdkController.reportRenderError();
                }

                return new GlProgramInfo(new GlProgramInfo.Validator(outTex, outW, outH), 2);
            }

            // Buffer-only path; it runs the same render call and sizing as the texture-plus-buffer
            // path, minus the texture.
            if (bufferData != null && bufferFormat != null) {
                this.clearedCache = false;
                int w = context.width;
                int h = context.height;
                int format = bufferFormat.value;
                int outH = needRot ? w : h;
                int outW = needRot ? h : w;
                int renderH = outputNeedRot ? w : h;
                int renderW = outputNeedRot ? h : w;
                byte[] outData = needCopy ? new byte[bufferData.length] : null;
                int outTex = SdkController.renderBuffer(w, h, this.frameId++, itemRegistry.getInstance().getItemHandles(), bufferData, format, renderW, renderH, outData);
                if (outTex <= 0) {
                    SdkController.reportRenderError();
                }

                GlProgramInfo result;
                if (needCopy) {
                    result = new GlProgramInfo(new GlProgramInfo.Validator(outTex, outW, outH));
                } else {
                    result = new GlProgramInfo(new GlProgramInfo.Validator(outTex, outW, outH), 2);
                }

                return result;
            }

            // Sizes were valid, but no branch found a usable texture or buffer.
            return new GlProgramInfo(null, 3);
        }

        // A zero or negative width or height skips every render path.
        Logger2.error("KIT_FURenderBridge", "renderInput data is illegal   width:" + width + "  height:" + height + "  ");
        return new GlProgramInfo(null, 3);
    }

    /**
     * Changes to input type, sensor orientation or device rotation set updateCameraInput; a change
     * of camera facing clears the SDK cache and sets cameraChanged. Either change recomputes the
     * rotation, and the SDK is notified and reset only when that rotation differs from
     * lastRotation.
     */
    public final void updateRenderParams(SettingsActionClickListener context) {
        CameraInputType previousInputType = this.inputType;
        SettingsActionClickListener.RenderConfig config = context.renderConfig;
        CameraInputType newInputType = config.inputType;
        boolean cameraChanged = false;
        boolean updateCameraInput;
        // The new values are stored only when at least one of the three differs, so repeated
        // identical configs cost no SDK calls.
        if (previousInputType == newInputType && this.sensorOrientation == config.inputOrientation && this.deviceRotation == config.deviceOrientation) {
            updateCameraInput = false;
        } else {
            this.inputType = newInputType;
            this.sensorOrientation = config.inputOrientation;
            this.deviceRotation = config.deviceOrientation;
            updateCameraInput = true;
        }

        if (this.cameraType != config.cameraFacing) {
            Logger2.info("KIT_SDKController", "fuClearCacheResource ");
            faceunity.fuClearCacheResource();
            this.cameraType = config.cameraFacing;
            cameraChanged = true;
        }

        o0O00o.OooOo moduleLazy = this.module$delegate;
        // A facing change always refreshes item parameters below, even when the rotation stayed
        // the same.
        if (cameraChanged) {
            int newRotation = this.getRotation();
            if (this.lastRotation != newRotation) {
                this.lastRotation = newRotation;
                Logger2.info("KIT_SDKController", "fuOnCameraChange");
                faceunity.fuOnCameraChange();
                Logger2.info("KIT_SDKController", "fuHumanProcessorReset");
                faceunity.fuHumanProcessorReset();
                SdkController.setDefaultRotationMode(this.lastRotation);
            }

            ((RenderModule) moduleLazy.getValue()).getClass();
            ((RenderModule) moduleLazy.getValue()).getClass();
            BasePropController props = this.getBeautyConfig();
            for (Map.Entry<Long, Integer> entry : props.itemHandles.entrySet()) {
                long itemId = entry.getKey().longValue();
                int handle = entry.getValue().intValue();
                LinkedHashMap<String, Object> params = props.itemParams.get(itemId);
                if (params != null) {
                    // areEqual with the literal 5 compares against a boxed Integer, so it matches
                    // only when the stored propType is an Integer equal to 5.
                    if (Intrinsics.areEqual(params.get("propType"), 5)) {
                        props.setItemParam(handle, "rotation_mode", (double) props.getRenderState().rotationMode);
                        continue;
                    }

                    // is_flip_points is set to 0.0 only for live input from a camera that is not
                    // the back one; image or video input, or the back camera, gives 1.0. It is
                    // written only when the item already has that key.
                    if (Intrinsics.areEqual(params.get("propType"), 10) && params.containsKey("is_flip_points")) {
                        props.setItemParam(handle, "is_flip_points",
                                props.getRenderState().inputType != CameraInputType.EXTERNAL_INPUT_TYPE_IMAGE
                                && props.getRenderState().inputType != CameraInputType.EXTERNAL_INPUT_TYPE_VIDEO
                                && props.getRenderState().cameraFacing != CameraFacing.CAMERA_BACK ? 0.0 : 1.0);
                    }
                }
            }
        } else if (updateCameraInput) {
            // Without a facing change, items are touched only when the rotation actually changed,
            // and only items with propType 5 get their rotation_mode.
            int newRotation = this.getRotation();
            if (this.lastRotation != newRotation) {
                this.lastRotation = newRotation;
                Logger2.info("KIT_SDKController", "fuOnCameraChange");
                faceunity.fuOnCameraChange();
                Logger2.info("KIT_SDKController", "fuHumanProcessorReset");
                faceunity.fuHumanProcessorReset();
                SdkController.setDefaultRotationMode(this.lastRotation);
                ((RenderModule) moduleLazy.getValue()).getClass();
                BasePropController props = this.getBeautyConfig();
                for (Map.Entry<Long, Integer> entry : props.itemHandles.entrySet()) {
                    long itemId = entry.getKey().longValue();
                    int handle = entry.getValue().intValue();
                    LinkedHashMap<String, Object> params = props.itemParams.get(itemId);
                    if (params != null && Intrinsics.areEqual(params.get("propType"), 5)) {
                        props.setItemParam(handle, "rotation_mode", (double) props.getRenderState().rotationMode);
                    }
                }
            }
        }

        WebTabBinding textureMatrix = config.inputTextureMatrix;
        // Matrices are enum values compared by identity; the SDK gets the new value only when it
        // differs from the stored one.
        if (textureMatrix != this.inputTextureMatrix) {
            this.inputTextureMatrix = textureMatrix;
            int inputTextureMatrix = textureMatrix.value;
            Logger2.info("KIT_SDKController", "setInputCameraTextureMatrix    matrix:" + inputTextureMatrix);
            faceunity.fuSetInputTextureMatrix(inputTextureMatrix);
        }

        WebTabBinding bufferMatrix = config.inputBufferMatrix;
        // Stored here and read by renderFrame to decide whether buffer output needs width and
        // height swapped.
        if (bufferMatrix != this.inputBufferMatrix) {
            this.inputBufferMatrix = bufferMatrix;
            int inputBufferMatrix = bufferMatrix.value;
            Logger2.info("KIT_SDKController", "setInputCameraBufferMatrix    matrix:" + inputBufferMatrix);
            faceunity.fuSetInputBufferMatrix(inputBufferMatrix);
        }

        WebTabBinding newOutputMatrix = config.outputMatrix;
        // The new matrix is stored only when output matrix use is enabled, so enabling it later
        // with the same matrix still sends it.
        if (config.outputMatrixEnabled && newOutputMatrix != this.outputMatrix) {
            this.outputMatrix = newOutputMatrix;
            int outputMatrix = newOutputMatrix.value;
            Logger2.info("KIT_SDKController", "fuSetOutputMatrix    matrix:" + outputMatrix);
            faceunity.fuSetOutputMatrix(outputMatrix);
        }
    }

    /**
     * Only CCROT90, CCROT270, CCROT90_FLIPVERTICAL and CCROT90_FLIPHORIZONTAL count as a quarter
     * turn; every other matrix, including CCROT0, does not.
     */
    public static boolean isQuarterTurn(WebTabBinding matrix) {
        return matrix == WebTabBinding.CCROT90 || matrix == WebTabBinding.CCROT270 || matrix == WebTabBinding.CCROT90_FLIPVERTICAL || matrix == WebTabBinding.CCROT90_FLIPHORIZONTAL;
    }

    public static final class Holder {
        /**
         * Double-checked locking on this Holder: the unlocked read skips the lock once a bridge
         * exists, and the second check inside the lock ensures only one bridge is created when
         * first calls race.
         */
        public final FURenderBridge getInstance() {
            if (FURenderBridge.instance == null) {
                synchronized (this) {
                    if (FURenderBridge.instance == null) {
                        FURenderBridge.instance = new FURenderBridge();
                    }
                }
            }

            return FURenderBridge.instance;
        }
    }
}
