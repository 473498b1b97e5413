/*
 * Data holder for one backtrace line: its text, file, method, long line number, int index and a
 * clustering flag.
 */
package com.kwad.sdk.crash.message;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class BackTraceElement extends BaseJsonModel {
    public String mLine;
    public boolean mNeedClustering;
    public String mFileName;
    public long mLineNumber;
    public String mMethodName;
    public int mIndex;
}
