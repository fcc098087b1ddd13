package com.app.model.protocol.bean;

import com.alibaba.fastjson.JSONArray;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.protocol.BaseProtocol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A frame of the message channel: its model and the messages of that model, which become the
 * bean the model's subscribers take (a chat row, a call, a gift...).
 */
public class MessageP extends BaseProtocol {
    /** The bean of each model; the chat rows of the other models are Chat. */
    private static final Map<String, Class<?>> MODELS = new HashMap<>();

    static {
        MODELS.put("chat", ChatMsgDM.class);
        MODELS.put("dialog", AgoraDialog.class);
        MODELS.put("gift", Gift.class);
        MODELS.put("operation", Operation.class);
        MODELS.put("popup", Popup.class);
        MODELS.put("red", RedPacket.class);
        MODELS.put("interaction", InterAction.class);
        MODELS.put("family", MemberGroup.class);
        MODELS.put("group", MemberGroup.class);
        MODELS.put("notify", Notify.class);
        MODELS.put("medal", MedalWS.class);
        MODELS.put("order", RechargeOrder.class);
        MODELS.put("system_guide", SystemGuide.class);
        MODELS.put("room_rank", RoomRank.class);
        MODELS.put("room_chats", RoomChat.class);
        MODELS.put("room", Room.class);
        MODELS.put("live_fight", LiveFight.class);
        MODELS.put("voice_room", LantaRen.class);
        MODELS.put("full_voice_room_v1", LantaRen.class);
        MODELS.put("voice_room_chats", RoomChat.class);
        MODELS.put("airdrop", AirDropActivities.class);
        MODELS.put("television", Televisions.class);
    }

    private String report_url;
    private JSONArray messages;
    private String model;

    public String getReport_url() {
        return report_url;
    }

    public void setReport_url(String report_url) {
        this.report_url = report_url;
    }

    public List<?> getMessages() {
        if (messages == null) {
            return null;
        }
        Class<?> bean = MODELS.containsKey(model) ? MODELS.get(model) : Chat.class;
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            list.add(messages.getObject(i, bean));
        }
        return list;
    }

    public void setMessages(JSONArray messages) {
        this.messages = messages;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

}
