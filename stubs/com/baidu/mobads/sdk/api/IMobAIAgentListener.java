// Stands in for com.baidu.mobads.sdk.api.IMobAIAgentListener of the Baidu ad SDK (closed, not served): the
// listener of the AI agent's page, handed on to the SDK; the app calls none of its members.
package com.baidu.mobads.sdk.api;

public interface IMobAIAgentListener {
}
