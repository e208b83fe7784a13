// Plain stand-in for Huawei's ML Kit face analyzer (com.huawei.hms.mlsdk.face.MLFaceAnalyzer):
// face landmarks need Huawei's on-device model, which can't be had, and no served package finds
// them, so this analyzer finds no face: it succeeds with an empty list.
package com.huawei.hms.mlsdk.face;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class MLFaceAnalyzer {

    public Task<List<MLFace>> asyncAnalyseFrame(MLFrame frame) {
        return Task.callInBackground(new Callable<List<MLFace>>() {
            @Override
            public List<MLFace> call() {
                return new ArrayList<>();
            }
        });
    }

    public void stop() throws IOException {
    }
}
