// Stands in for AgentWeb's DefaultWebClient (com.just.agentweb): only its OpenOtherPageWays setting.
package com.just.agentweb;

public class DefaultWebClient {

    /** How links that only another app can open are handled; DISALLOW never leaves the page. */
    public enum OpenOtherPageWays {
        DISALLOW
    }
}
