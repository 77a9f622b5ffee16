// Stand-in for the FaceUnity SDK's tracking kinds (a renderer that can't be had here).
package com.faceunity.core.enumeration;

public enum FUAIProcessorEnum {
    FACE_PROCESSOR, HUMAN_PROCESSOR, HAND_GESTURE_PROCESSOR
}
