/*
 * Holds how a web page was closed and whether interaction on it succeeded.
 */
package com.kwad.sdk.commercial.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class WebCloseStatus extends BaseJsonModel {
    public int closeType;
    public boolean interactSuccess;
}
