/*
 * Subclasses the push library's common service without adding any members, so all its behaviour is
 * inherited.
 */
package nl.dalranor.app.mall.receiver;

import cn.jpush.android.service.JCommonService;

public class TuiService extends JCommonService {
}
