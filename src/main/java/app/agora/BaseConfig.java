package app.agora;

public class BaseConfig {
    public boolean autoSubscribe;
    public int clientRole;
    public boolean autoSubscribeVideo=true;
}
