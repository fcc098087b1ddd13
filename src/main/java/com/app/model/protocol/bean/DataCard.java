package com.app.model.protocol.bean;

import java.util.List;

public class DataCard {
    private Infos auth_info;
    private Infos distance_info;
    private Infos basic_info;
    private Infos chat_topic_info;
    private Infos albums_info;

    public Infos getAuth_info() {
        return auth_info;
    }

    public void setAuth_info(Infos auth_info) {
        this.auth_info = auth_info;
    }

    public Infos getDistance_info() {
        return distance_info;
    }

    public void setDistance_info(Infos distance_info) {
        this.distance_info = distance_info;
    }

    public Infos getBasic_info() {
        return basic_info;
    }

    public void setBasic_info(Infos basic_info) {
        this.basic_info = basic_info;
    }

    public Infos getChat_topic_info() {
        return chat_topic_info;
    }

    public void setChat_topic_info(Infos chat_topic_info) {
        this.chat_topic_info = chat_topic_info;
    }

    public Infos getAlbums_info() {
        return albums_info;
    }

    public void setAlbums_info(Infos albums_info) {
        this.albums_info = albums_info;
    }

    public static class Infos {

        private List<Album> albums;

        private String icon;

        private int id_card_status;

        private int real_person_status;

        private String real_person_client_url;

        private String id_card_client_url;

        private String content;

        private String age_text;

        private String occupation;

        private String height_text;

        private String chat_topic;

        private String upload_album_client_url;



        public List<Album> getAlbums() {
            return albums;
        }


        public void setAlbums(List<Album> albums) {
            this.albums = albums;
        }


        public String getIcon() {
            return icon;
        }


        public void setIcon(String icon) {
            this.icon = icon;
        }


        public int getId_card_status() {
            return id_card_status;
        }


        public void setId_card_status(int id_card_status) {
            this.id_card_status = id_card_status;
        }


        public int getReal_person_status() {
            return real_person_status;
        }


        public void setReal_person_status(int real_person_status) {
            this.real_person_status = real_person_status;
        }


        public String getReal_person_client_url() {
            return real_person_client_url;
        }


        public void setReal_person_client_url(String real_person_client_url) {
            this.real_person_client_url = real_person_client_url;
        }


        public String getId_card_client_url() {
            return id_card_client_url;
        }


        public void setId_card_client_url(String id_card_client_url) {
            this.id_card_client_url = id_card_client_url;
        }


        public String getContent() {
            return content;
        }


        public void setContent(String content) {
            this.content = content;
        }


        public String getAge_text() {
            return age_text;
        }


        public void setAge_text(String age_text) {
            this.age_text = age_text;
        }


        public String getOccupation() {
            return occupation;
        }


        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }


        public String getHeight_text() {
            return height_text;
        }


        public void setHeight_text(String height_text) {
            this.height_text = height_text;
        }


        public String getChat_topic() {
            return chat_topic;
        }


        public void setChat_topic(String chat_topic) {
            this.chat_topic = chat_topic;
        }


        public String getUpload_album_client_url() {
            return upload_album_client_url;
        }


        public void setUpload_album_client_url(String upload_album_client_url) {
            this.upload_album_client_url = upload_album_client_url;
        }


    }

}
