/*
 * Data holder pairing an int mFrame with a list of BackTraceElement entries.
 */
package com.kwad.sdk.crash.message;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.List;

@KsJson
public class Backtrace extends BaseJsonModel {
    public int mFrame;
    public List<BackTraceElement> mBacktraces;
}
