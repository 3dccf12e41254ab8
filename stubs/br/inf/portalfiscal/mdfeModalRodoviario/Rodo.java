/*
 * Stands in for the xjc output of the official MDF-e road modal 3.00 schema (mdfeModalRodoviario_v3.00.xsd), which no registry serves:
 * only the members the program calls, with the element names, order and namespace SEFAZ expects.
 */

package br.inf.portalfiscal.mdfeModalRodoviario;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Rodo", propOrder = {"infANTT", "veicTracao", "veicReboque"})
@XmlRootElement(name = "rodo")
public class Rodo {

    @XmlElement(name = "infANTT")
    protected InfANTT infANTT;
    @XmlElement(name = "veicTracao")
    protected VeicTracao veicTracao;
    // The published rodo type also allows elements such as lacRodo after the trailer list. This
    // stub can neither write nor read them.
    @XmlElement(name = "veicReboque")
    protected List<VeicReboque> veicReboque;

    public InfANTT getInfANTT() {
        return infANTT;
    }

    public void setInfANTT(InfANTT value) {
        this.infANTT = value;
    }

    public VeicTracao getVeicTracao() {
        return veicTracao;
    }

    public void setVeicTracao(VeicTracao value) {
        this.veicTracao = value;
    }

    public List<VeicReboque> getVeicReboque() {
        if (veicReboque == null) {
            veicReboque = new ArrayList<>();
        }
        return veicReboque;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"rntrc", "infContratante", "infPag"})
    public static class InfANTT {

        @XmlElement(name = "RNTRC")
        protected String rntrc;
        // In the published schema, infANTT also holds infCIOT and valePed entries between RNTRC
        // and infContratante. This stub has no fields for them, so they are never marshalled.
        @XmlElement(name = "infContratante")
        protected List<InfContratante> infContratante;
        @XmlElement(name = "infPag")
        protected List<InfPag> infPag;

        public String getRNTRC() {
            return rntrc;
        }

        public void setRNTRC(String value) {
            this.rntrc = value;
        }

        public List<InfContratante> getInfContratante() {
            if (infContratante == null) {
                infContratante = new ArrayList<>();
            }
            return infContratante;
        }

        public List<InfPag> getInfPag() {
            if (infPag == null) {
                infPag = new ArrayList<>();
            }
            return infPag;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"cpf", "cnpj"})
        public static class InfContratante {

            // The published choice here also offers idEstrangeiro as a third option. This stub
            // offers only CPF and CNPJ.
            @XmlElement(name = "CPF")
            protected String cpf;
            @XmlElement(name = "CNPJ")
            protected String cnpj;

            public String getCPF() {
                return cpf;
            }

            public void setCPF(String value) {
                this.cpf = value;
            }

            public String getCNPJ() {
                return cnpj;
            }

            public void setCNPJ(String value) {
                this.cnpj = value;
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"xNome", "cpf", "cnpj", "comp", "vContrato", "indAltoDesemp", "indPag", "vAdiant", "indAntecipaAdiant", "infPrazo", "tpAntecip", "infBanc"})
        public static class InfPag {

            @XmlElement(name = "xNome")
            protected String xNome;
            @XmlElement(name = "CPF")
            protected String cpf;
            @XmlElement(name = "CNPJ")
            protected String cnpj;
            @XmlElement(name = "comp")
            protected List<Comp> comp;
            @XmlElement(name = "vContrato")
            protected String vContrato;
            @XmlElement(name = "indAltoDesemp")
            protected String indAltoDesemp;
            @XmlElement(name = "indPag")
            protected String indPag;
            @XmlElement(name = "vAdiant")
            protected String vAdiant;
            @XmlElement(name = "indAntecipaAdiant")
            protected String indAntecipaAdiant;
            @XmlElement(name = "infPrazo")
            protected List<InfPrazo> infPrazo;
            @XmlElement(name = "tpAntecip")
            protected String tpAntecip;
            @XmlElement(name = "infBanc")
            protected InfBanc infBanc;

            public String getXNome() {
                return xNome;
            }

            public void setXNome(String value) {
                this.xNome = value;
            }

            public String getCPF() {
                return cpf;
            }

            public void setCPF(String value) {
                this.cpf = value;
            }

            public String getCNPJ() {
                return cnpj;
            }

            public void setCNPJ(String value) {
                this.cnpj = value;
            }

            public List<Comp> getComp() {
                if (comp == null) {
                    comp = new ArrayList<>();
                }
                return comp;
            }

            public String getVContrato() {
                return vContrato;
            }

            public void setVContrato(String value) {
                this.vContrato = value;
            }

            public String getIndAltoDesemp() {
                return indAltoDesemp;
            }

            public void setIndAltoDesemp(String value) {
                this.indAltoDesemp = value;
            }

            public String getIndPag() {
                return indPag;
            }

            public void setIndPag(String value) {
                this.indPag = value;
            }

            public String getVAdiant() {
                return vAdiant;
            }

            public void setVAdiant(String value) {
                this.vAdiant = value;
            }

            public String getIndAntecipaAdiant() {
                return indAntecipaAdiant;
            }

            public void setIndAntecipaAdiant(String value) {
                this.indAntecipaAdiant = value;
            }

            public List<InfPrazo> getInfPrazo() {
                if (infPrazo == null) {
                    infPrazo = new ArrayList<>();
                }
                return infPrazo;
            }

            public String getTpAntecip() {
                return tpAntecip;
            }

            public void setTpAntecip(String value) {
                this.tpAntecip = value;
            }

            public InfBanc getInfBanc() {
                return infBanc;
            }

            public void setInfBanc(InfBanc value) {
                this.infBanc = value;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"tpComp", "vComp", "xComp"})
            public static class Comp {

                @XmlElement(name = "tpComp")
                protected String tpComp;
                @XmlElement(name = "vComp")
                protected String vComp;
                @XmlElement(name = "xComp")
                protected String xComp;

                public String getTpComp() {
                    return tpComp;
                }

                public void setTpComp(String value) {
                    this.tpComp = value;
                }

                public String getVComp() {
                    return vComp;
                }

                public void setVComp(String value) {
                    this.vComp = value;
                }

                public String getXComp() {
                    return xComp;
                }

                public void setXComp(String value) {
                    this.xComp = value;
                }
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"nParcela", "dVenc", "vParcela"})
            public static class InfPrazo {

                @XmlElement(name = "nParcela")
                protected String nParcela;
                @XmlElement(name = "dVenc")
                protected String dVenc;
                @XmlElement(name = "vParcela")
                protected String vParcela;

                public String getNParcela() {
                    return nParcela;
                }

                public void setNParcela(String value) {
                    this.nParcela = value;
                }

                public String getDVenc() {
                    return dVenc;
                }

                public void setDVenc(String value) {
                    this.dVenc = value;
                }

                public String getVParcela() {
                    return vParcela;
                }

                public void setVParcela(String value) {
                    this.vParcela = value;
                }
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"codBanco", "codAgencia", "cnpjipef", "pix"})
            public static class InfBanc {

                @XmlElement(name = "codBanco")
                protected String codBanco;
                @XmlElement(name = "codAgencia")
                protected String codAgencia;
                @XmlElement(name = "CNPJIPEF")
                protected String cnpjipef;
                @XmlElement(name = "PIX")
                protected String pix;

                public String getCodBanco() {
                    return codBanco;
                }

                public void setCodBanco(String value) {
                    this.codBanco = value;
                }

                public String getCodAgencia() {
                    return codAgencia;
                }

                public void setCodAgencia(String value) {
                    this.codAgencia = value;
                }

                public String getCNPJIPEF() {
                    return cnpjipef;
                }

                public void setCNPJIPEF(String value) {
                    this.cnpjipef = value;
                }

                public String getPIX() {
                    return pix;
                }

                public void setPIX(String value) {
                    this.pix = value;
                }
            }
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"placa", "renavam", "tara", "capKG", "capM3", "condutor", "tpRod", "tpCar", "uf"})
    public static class VeicTracao {

        // The published veicTracao type also has cInt before placa and an optional prop owner
        // block before condutor. This stub omits both.
        @XmlElement(name = "placa")
        protected String placa;
        @XmlElement(name = "RENAVAM")
        protected String renavam;
        @XmlElement(name = "tara")
        protected String tara;
        @XmlElement(name = "capKG")
        protected String capKG;
        @XmlElement(name = "capM3")
        protected String capM3;
        @XmlElement(name = "condutor")
        protected List<Condutor> condutor;
        @XmlElement(name = "tpRod")
        protected String tpRod;
        @XmlElement(name = "tpCar")
        protected String tpCar;
        @XmlElement(name = "UF")
        protected TUf uf;

        public String getPlaca() {
            return placa;
        }

        public void setPlaca(String value) {
            this.placa = value;
        }

        public String getRENAVAM() {
            return renavam;
        }

        public void setRENAVAM(String value) {
            this.renavam = value;
        }

        public String getTara() {
            return tara;
        }

        public void setTara(String value) {
            this.tara = value;
        }

        public String getCapKG() {
            return capKG;
        }

        public void setCapKG(String value) {
            this.capKG = value;
        }

        public String getCapM3() {
            return capM3;
        }

        public void setCapM3(String value) {
            this.capM3 = value;
        }

        public List<Condutor> getCondutor() {
            if (condutor == null) {
                condutor = new ArrayList<>();
            }
            return condutor;
        }

        public String getTpRod() {
            return tpRod;
        }

        public void setTpRod(String value) {
            this.tpRod = value;
        }

        public String getTpCar() {
            return tpCar;
        }

        public void setTpCar(String value) {
            this.tpCar = value;
        }

        public TUf getUF() {
            return uf;
        }

        public void setUF(TUf value) {
            this.uf = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"xNome", "cpf"})
        public static class Condutor {

            @XmlElement(name = "xNome")
            protected String xNome;
            @XmlElement(name = "CPF")
            protected String cpf;

            public String getXNome() {
                return xNome;
            }

            public void setXNome(String value) {
                this.xNome = value;
            }

            public String getCPF() {
                return cpf;
            }

            public void setCPF(String value) {
                this.cpf = value;
            }
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"placa", "tara", "capKG", "tpCar", "uf"})
    public static class VeicReboque {

        // The published veicReboque type also has cInt, RENAVAM, capM3 and prop. This stub keeps
        // only placa, tara, capKG, tpCar and UF.
        @XmlElement(name = "placa")
        protected String placa;
        @XmlElement(name = "tara")
        protected String tara;
        @XmlElement(name = "capKG")
        protected String capKG;
        @XmlElement(name = "tpCar")
        protected String tpCar;
        @XmlElement(name = "UF")
        protected TUf uf;

        public String getPlaca() {
            return placa;
        }

        public void setPlaca(String value) {
            this.placa = value;
        }

        public String getTara() {
            return tara;
        }

        public void setTara(String value) {
            this.tara = value;
        }

        public String getCapKG() {
            return capKG;
        }

        public void setCapKG(String value) {
            this.capKG = value;
        }

        public String getTpCar() {
            return tpCar;
        }

        public void setTpCar(String value) {
            this.tpCar = value;
        }

        public TUf getUF() {
            return uf;
        }

        public void setUF(TUf value) {
            this.uf = value;
        }
    }
}
