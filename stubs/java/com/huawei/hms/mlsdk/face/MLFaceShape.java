// Stand-in for Huawei's ML Kit (com.huawei.hms.mlsdk.face.MLFaceShape): one contour of a face
// (1 face, 2 left eye, 3 right eye, ...) as a list of points.
package com.huawei.hms.mlsdk.face;

import com.huawei.hms.mlsdk.common.MLPosition;

import java.util.List;

public class MLFaceShape {
    final int type;
    private final List<MLPosition> points;

    public MLFaceShape(int type, List<MLPosition> points) {
        this.type = type;
        this.points = points;
    }

    public List<MLPosition> getPoints() {
        return points;
    }
}
