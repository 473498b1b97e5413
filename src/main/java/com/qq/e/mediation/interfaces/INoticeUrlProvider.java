/*
 * Contract for building win and loss notice URLs from a base URL and a price, plus a decoded
 * implementation class name constant.
 */
package com.qq.e.mediation.interfaces;

import com.m.codec.NativeStringDecoder;

public interface INoticeUrlProvider {
    String IMPL_CLASS_NAME = NativeStringDecoder.decode(new byte[]{}, 203);

    String getAssembledWinNoticeUrl(String noticeUrl, String winPrice, boolean channel);

    String getAssembledLossNoticeUrl(String noticeUrl, String winnerPrice, boolean channel);

    String getOtherAssembledLossNoticeUrl(String noticeUrl, String winnerPrice);
}
