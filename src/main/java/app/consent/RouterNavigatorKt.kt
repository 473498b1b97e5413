/*
 * Top-level helpers that open ARouter routes and pass routePath along as one string extra. Three
 * plain wrappers pick their target route from a decoded constant and call navigateToPageWithParam.
 * Three callback wrappers do the same through navigateToPageWithParamAndCallback, which gives the
 * caller the Postcard before navigating.
 */
package app.consent

import android.content.Context
import app.crypto.strings.decryptBase64
import com.alibaba.android.arouter.launcher.ARouter
import app.router.buildOrNull
import com.m.codec.NativeStringDecoder.decodeString

/**
 * The target route comes from a decodeString call, and routePath is passed through unchanged as
 * the extra's value.
 */
fun navigateToPage(context: Context, routePath: String) {
    navigateToPageWithParam(context, decodeString(byteArrayOf(), 238), routePath)
}

fun navigateToPageSimple(context: Context, routePath: String) {
    navigateToPageWithParam(context, decodeString(byteArrayOf(), 123), routePath)
}

fun navigateToPageAlt(context: Context, routePath: String) {
    navigateToPageWithParam(context, decryptBase64(byteArrayOf(), 202), routePath)
}

/**
 * If buildOrNull yields null, this returns without navigating or reporting anything; otherwise it
 * attaches routePath under a decoded key and navigates with context.
 */
fun navigateToPageWithParam(context: Context, targetRoute: String, routePath: String) {
    (ARouter.getInstance().buildOrNull(targetRoute) ?: return)
        .withString(decryptBase64(byteArrayOf(), 90), routePath)
        .navigation(context)
}

fun navigateToSecondaryPageWithCallback(
    context: Context,
    routePath: String,
    onResult: (com.alibaba.android.arouter.facade.Postcard) -> Unit
) {
    navigateToPageWithParamAndCallback(context, decodeString(byteArrayOf(), 205), routePath, onResult)
}

fun navigateToPageWithCallback(
    context: Context,
    routePath: String,
    onResult: (com.alibaba.android.arouter.facade.Postcard) -> Unit
) {
    navigateToPageWithParamAndCallback(context, decodeString(byteArrayOf(), 165), routePath, onResult)
}

fun navigateToPageWithCallbackAlt(
    context: Context,
    routePath: String,
    onResult: (com.alibaba.android.arouter.facade.Postcard) -> Unit
) {
    navigateToPageWithParamAndCallback(context, decryptBase64(byteArrayOf(), 233), routePath, onResult)
}

// Lets the caller adjust the postcard before navigating.
fun navigateToPageWithParamAndCallback(
    context: Context,
    targetRoute: String,
    routePath: String,
    onResult: (com.alibaba.android.arouter.facade.Postcard) -> Unit
) {
    // This calls build directly, so unlike navigateToPageWithParam there is no null short-circuit
    // here.
    val postcard = ARouter.getInstance().build(targetRoute)
        .withString(decryptBase64(byteArrayOf(), 57), routePath)

    onResult(postcard)
    // Navigation runs after onResult, so any extras or flags the callback adds to the postcard
    // take effect.
    postcard.navigation(context)
}
