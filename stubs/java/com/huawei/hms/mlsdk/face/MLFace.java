// Stand-in for Huawei's ML Kit (com.huawei.hms.mlsdk.face.MLFace): a found face and its contours.
package com.huawei.hms.mlsdk.face;

import java.util.List;

public class MLFace {
    private final List<MLFaceShape> shapes;

    public MLFace(List<MLFaceShape> shapes) {
        this.shapes = shapes;
    }

    /** The contour of that type, or null when the face has none. */
    public MLFaceShape getFaceShape(int type) {
        for (MLFaceShape shape : shapes) {
            if (shape.type == type) {
                return shape;
            }
        }
        return null;
    }
}
