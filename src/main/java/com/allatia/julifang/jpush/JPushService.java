/*
 * Subclasses JPush's JCommonService without adding members, so its behaviour comes from that base
 * class.
 */
package com.allatia.julifang.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {

}
