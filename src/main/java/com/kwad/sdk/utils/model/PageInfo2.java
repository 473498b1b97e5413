/*
 * A JSON model for one page of a paged list: its number, its size and the total count.
 */
package com.kwad.sdk.utils.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class PageInfo2 extends BaseJsonModel {
    public int pageNo;
    public int pageSize;
    public int totalCount;
}
