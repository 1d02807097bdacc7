package nl.dalranor.app.mall.model.AddressChinaBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class StreedBean {

    /**
     * The structure is recursive: each child is another StreedBean with its own value and
     * children.
     */
    @JSONField(name = "children")
    private List<StreedBean> provinceBeans;

    @JSONField(name = "value")
    private String value;
}
