/*
 * Holds an extra-file report: a file's url, local path, size, download percent, status and error.
 * It is made by create and filled with chained setters returning the same object. The placement id
 * comes from the base class's setAdTemplate.
 */
package com.kwad.sdk.commercial.extra;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.model.CommercialReportBase;

/** The message of an extra-file report: a file's download status and progress. */
@KsJson
public class ExtraEventBuilder extends CommercialReportBase {
    public int status;
    public String fileUrl;
    public String filePath;
    public int fileSize;
    public int percent;
    public int errorCode;
    public String errorMsg;

    public static ExtraEventBuilder create() {
        return new ExtraEventBuilder();
    }

    public ExtraEventBuilder setStatus(int status) {
        this.status = status;
        return this;
    }

    public ExtraEventBuilder setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
        return this;
    }

    public ExtraEventBuilder setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    /**
     * fileSize is an int, so it holds sizes only up to Integer.MAX_VALUE bytes.
     */
    public ExtraEventBuilder setFileSize(int fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    /**
     * Stored as given with no range check, so keeping it within 0 to 100 is up to the caller.
     */
    public ExtraEventBuilder setPercent(int percent) {
        this.percent = percent;
        return this;
    }

    public ExtraEventBuilder setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public ExtraEventBuilder setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }
}
