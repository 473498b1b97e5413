// Stands in for the WeChat config callback of the closed social sign-in SDK (com.vimedia.social).
package com.vimedia.social;

public interface WxConfigCallback {
}
