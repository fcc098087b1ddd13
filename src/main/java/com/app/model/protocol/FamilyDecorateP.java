package com.app.model.protocol;

import java.util.List;

public class FamilyDecorateP extends BaseProtocol {
    private List<Decorate> decorates;

    public FamilyDecorateP() {
    }

    public List<Decorate> getDecorates() {
        return decorates;
    }

    public void setDecorates(List<Decorate> decorates) {
        this.decorates = decorates;
    }

    public static class Decorate {

        private String file_url;

        private String name;



        public String getFile_url() {
            return file_url;
        }


        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }


        public String getName() {
            return name;
        }


        public void setName(String name) {
            this.name = name;
        }


    }

}
