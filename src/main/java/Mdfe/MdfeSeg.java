/*
 * Plain data holder for one entry tied to another record through id_mdfe. It has its own id, a
 * second int id and seven string fields, exposed only through getters and setters. There is no
 * declared constructor and no validation. Every field therefore starts at the Java default, 0 for
 * the two ints and null for the strings, until a setter runs, and nothing ties the string values
 * to each other.
 */
package Mdfe;

public class MdfeSeg {

        /**
         * Only these two ints can never be null; every other field is a String that may still be
         * null.
         */
        private int id;
        private int id_mdfe;
        private String ide_respSeg;
        private String tipoDocumento;
        private String documentoRespSeg;
        private String xSeg;
        private String cnpjSeg;
        private String nApolice;
        private String nAverbacao;

        public int getId() {
                return id;
        }

        public void setId(int id) {
                this.id = id;
        }

        public int getId_mdfe() {
                return id_mdfe;
        }

        public void setId_mdfe(int id_mdfe) {
                this.id_mdfe = id_mdfe;
        }

        public String getIde_respSeg() {
                return ide_respSeg;
        }

        public void setIde_respSeg(String ide_respSeg) {
                this.ide_respSeg = ide_respSeg;
        }

        /**
         * The accessors for xSeg, nApolice and nAverbacao keep the field's lowercase first letter,
         * as in getxSeg, so code that finds them by name must use that exact spelling.
         */
        public String getxSeg() {
                return xSeg;
        }

        public void setxSeg(String xSeg) {
                this.xSeg = xSeg;
        }

        public String getCnpjSeg() {
                return cnpjSeg;
        }

        public void setCnpjSeg(String cnpjSeg) {
                this.cnpjSeg = cnpjSeg;
        }

        public String getnApolice() {
                return nApolice;
        }

        public void setnApolice(String nApolice) {
                this.nApolice = nApolice;
        }

        public String getnAverbacao() {
                return nAverbacao;
        }

        public void setnAverbacao(String nAverbacao) {
                this.nAverbacao = nAverbacao;
        }

        /**
         * tipoDocumento and documentoRespSeg are stored independently, and no check here links the
         * kind of document to the value held.
         */
        public String getDocumentoRespSeg() {
                return documentoRespSeg;
        }

        public void setDocumentoRespSeg(String documentoRespSeg) {
                this.documentoRespSeg = documentoRespSeg;
        }

        public String getTipoDocumento() {
                return tipoDocumento;
        }

        public void setTipoDocumento(String tipoDocumento) {
                this.tipoDocumento = tipoDocumento;
        }

}
