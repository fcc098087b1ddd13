package com.app.model.protocol;

public class ClientThemesP extends BaseProtocol {
    private PluginUpdateP client_theme;

    public PluginUpdateP getClient_theme() {
        return client_theme;
    }

    public void setClient_theme(PluginUpdateP client_theme) {
        this.client_theme = client_theme;
    }

}
