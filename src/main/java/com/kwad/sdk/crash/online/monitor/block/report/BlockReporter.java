/*
 * Subclass of BaseReporter that adds no behaviour. Its constructor forwards the Context and the
 * int along with two constant strings, one of them held in the static reportTag.
 */
package com.kwad.sdk.crash.online.monitor.block.report;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.report.BaseReporter;
import com.m.codec.zXgq;

public final class BlockReporter extends BaseReporter {
    private static String reportTag = zXgq.oooO0O0o(new byte[]{}, 47);

    public BlockReporter(@Nullable Context context, int i) {
        super(context, zXgq.oooO0O0o(new byte[]{}, 163), i, reportTag);
    }
}
