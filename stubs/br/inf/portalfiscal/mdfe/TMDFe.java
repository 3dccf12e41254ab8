/*
 * Stands in for the xjc output of the official MDF-e 3.00 schema (mdfeTiposBasico_v3.00.xsd), which no registry serves:
 * only the members the program calls, with the element names, order and namespace SEFAZ expects.
 */

package br.inf.portalfiscal.mdfe;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import org.w3c.dom.Element;
/**
 * The generated TMDFe also has a Signature element after infMDFeSupl, but this stub has none. A
 * signature is therefore never written, and it is skipped when unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMDFe", propOrder = {"infMDFe", "infMDFeSupl"})
public class TMDFe {

    @XmlElement(name = "infMDFe")
    protected TMDFe.InfMDFe infMDFe;
    @XmlElement(name = "infMDFeSupl")
    protected TMDFe.InfMDFeSupl infMDFeSupl;

    public TMDFe.InfMDFe getInfMDFe() {
        return infMDFe;
    }

    public void setInfMDFe(TMDFe.InfMDFe value) {
        this.infMDFe = value;
    }

    public TMDFe.InfMDFeSupl getInfMDFeSupl() {
        return infMDFeSupl;
    }

    public void setInfMDFeSupl(TMDFe.InfMDFeSupl value) {
        this.infMDFeSupl = value;
    }

    // Unlike the generated InfMDFe, this stub has no lacres or autXML lists, so those elements are
    // neither written nor read back.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"ide", "emit", "infModal", "infDoc", "seg", "prodPred", "tot", "infAdic", "infRespTec"})
    public static class InfMDFe {

        @XmlElement(name = "ide")
        protected Ide ide;
        @XmlElement(name = "emit")
        protected Emit emit;
        @XmlElement(name = "infModal")
        protected InfModal infModal;
        @XmlElement(name = "infDoc")
        protected InfDoc infDoc;
        @XmlElement(name = "seg")
        protected List<Seg> seg;
        @XmlElement(name = "prodPred")
        protected ProdPred prodPred;
        @XmlElement(name = "tot")
        protected Tot tot;
        @XmlElement(name = "infAdic")
        protected InfAdic infAdic;
        @XmlElement(name = "infRespTec")
        protected TRespTec infRespTec;
        @XmlAttribute(name = "versao")
        protected String versao;
        @XmlAttribute(name = "Id")
        protected String id;

        public Ide getIde() {
            return ide;
        }

        public void setIde(Ide value) {
            this.ide = value;
        }

        public Emit getEmit() {
            return emit;
        }

        public void setEmit(Emit value) {
            this.emit = value;
        }

        public InfModal getInfModal() {
            return infModal;
        }

        public void setInfModal(InfModal value) {
            this.infModal = value;
        }

        public InfDoc getInfDoc() {
            return infDoc;
        }

        public void setInfDoc(InfDoc value) {
            this.infDoc = value;
        }

        public List<Seg> getSeg() {
            if (seg == null) {
                seg = new ArrayList<>();
            }
            return seg;
        }

        public ProdPred getProdPred() {
            return prodPred;
        }

        public void setProdPred(ProdPred value) {
            this.prodPred = value;
        }

        public Tot getTot() {
            return tot;
        }

        public void setTot(Tot value) {
            this.tot = value;
        }

        public InfAdic getInfAdic() {
            return infAdic;
        }

        public void setInfAdic(InfAdic value) {
            this.infAdic = value;
        }

        public TRespTec getInfRespTec() {
            return infRespTec;
        }

        public void setInfRespTec(TRespTec value) {
            this.infRespTec = value;
        }

        public String getVersao() {
            return versao;
        }

        public void setVersao(String value) {
            this.versao = value;
        }

        public String getId() {
            return id;
        }

        public void setId(String value) {
            this.id = value;
        }

        // The generated Ide also carries dhIniViagem and indCanalVerde, which this stub drops.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"cUF", "tpAmb", "tpEmit", "mod", "serie", "nMDF", "cMDF", "cDV", "modal", "dhEmi", "tpEmis", "procEmi", "verProc", "uFIni", "uFFim", "infMunCarrega", "infPercurso", "indCarregaPosterior"})
        public static class Ide {

            @XmlElement(name = "cUF")
            protected String cUF;
            @XmlElement(name = "tpAmb")
            protected String tpAmb;
            @XmlElement(name = "tpEmit")
            protected String tpEmit;
            @XmlElement(name = "mod")
            protected String mod;
            @XmlElement(name = "serie")
            protected String serie;
            @XmlElement(name = "nMDF")
            protected String nMDF;
            @XmlElement(name = "cMDF")
            protected String cMDF;
            @XmlElement(name = "cDV")
            protected String cDV;
            @XmlElement(name = "modal")
            protected String modal;
            @XmlElement(name = "dhEmi")
            protected String dhEmi;
            @XmlElement(name = "tpEmis")
            protected String tpEmis;
            @XmlElement(name = "procEmi")
            protected String procEmi;
            @XmlElement(name = "verProc")
            protected String verProc;
            @XmlElement(name = "UFIni")
            protected TUf uFIni;
            @XmlElement(name = "UFFim")
            protected TUf uFFim;
            @XmlElement(name = "infMunCarrega")
            protected List<InfMunCarrega> infMunCarrega;
            @XmlElement(name = "infPercurso")
            protected List<InfPercurso> infPercurso;
            @XmlElement(name = "indCarregaPosterior")
            protected String indCarregaPosterior;

            public String getCUF() {
                return cUF;
            }

            public void setCUF(String value) {
                this.cUF = value;
            }

            public String getTpAmb() {
                return tpAmb;
            }

            public void setTpAmb(String value) {
                this.tpAmb = value;
            }

            public String getTpEmit() {
                return tpEmit;
            }

            public void setTpEmit(String value) {
                this.tpEmit = value;
            }

            public String getMod() {
                return mod;
            }

            public void setMod(String value) {
                this.mod = value;
            }

            public String getSerie() {
                return serie;
            }

            public void setSerie(String value) {
                this.serie = value;
            }

            public String getNMDF() {
                return nMDF;
            }

            public void setNMDF(String value) {
                this.nMDF = value;
            }

            public String getCMDF() {
                return cMDF;
            }

            public void setCMDF(String value) {
                this.cMDF = value;
            }

            public String getCDV() {
                return cDV;
            }

            public void setCDV(String value) {
                this.cDV = value;
            }

            public String getModal() {
                return modal;
            }

            public void setModal(String value) {
                this.modal = value;
            }

            public String getDhEmi() {
                return dhEmi;
            }

            public void setDhEmi(String value) {
                this.dhEmi = value;
            }

            public String getTpEmis() {
                return tpEmis;
            }

            public void setTpEmis(String value) {
                this.tpEmis = value;
            }

            public String getProcEmi() {
                return procEmi;
            }

            public void setProcEmi(String value) {
                this.procEmi = value;
            }

            public String getVerProc() {
                return verProc;
            }

            public void setVerProc(String value) {
                this.verProc = value;
            }

            public TUf getUFIni() {
                return uFIni;
            }

            public void setUFIni(TUf value) {
                this.uFIni = value;
            }

            public TUf getUFFim() {
                return uFFim;
            }

            public void setUFFim(TUf value) {
                this.uFFim = value;
            }

            public List<InfMunCarrega> getInfMunCarrega() {
                if (infMunCarrega == null) {
                    infMunCarrega = new ArrayList<>();
                }
                return infMunCarrega;
            }

            public List<InfPercurso> getInfPercurso() {
                if (infPercurso == null) {
                    infPercurso = new ArrayList<>();
                }
                return infPercurso;
            }

            public String getIndCarregaPosterior() {
                return indCarregaPosterior;
            }

            public void setIndCarregaPosterior(String value) {
                this.indCarregaPosterior = value;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"cMunCarrega", "xMunCarrega"})
            public static class InfMunCarrega {

                @XmlElement(name = "cMunCarrega")
                protected String cMunCarrega;
                @XmlElement(name = "xMunCarrega")
                protected String xMunCarrega;

                public String getCMunCarrega() {
                    return cMunCarrega;
                }

                public void setCMunCarrega(String value) {
                    this.cMunCarrega = value;
                }

                public String getXMunCarrega() {
                    return xMunCarrega;
                }

                public void setXMunCarrega(String value) {
                    this.xMunCarrega = value;
                }
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"uFPer"})
            public static class InfPercurso {

                @XmlElement(name = "UFPer")
                protected TUf uFPer;

                public TUf getUFPer() {
                    return uFPer;
                }

                public void setUFPer(TUf value) {
                    this.uFPer = value;
                }
            }
        }

        // The generated Emit lets CPF stand in place of CNPJ, but this stub holds only CNPJ.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"cnpj", "ie", "xNome", "xFant", "enderEmit"})
        public static class Emit {

            @XmlElement(name = "CNPJ")
            protected String cnpj;
            @XmlElement(name = "IE")
            protected String ie;
            @XmlElement(name = "xNome")
            protected String xNome;
            @XmlElement(name = "xFant")
            protected String xFant;
            @XmlElement(name = "enderEmit")
            protected TEndeEmi enderEmit;

            public String getCNPJ() {
                return cnpj;
            }

            public void setCNPJ(String value) {
                this.cnpj = value;
            }

            public String getIE() {
                return ie;
            }

            public void setIE(String value) {
                this.ie = value;
            }

            public String getXNome() {
                return xNome;
            }

            public void setXNome(String value) {
                this.xNome = value;
            }

            public String getXFant() {
                return xFant;
            }

            public void setXFant(String value) {
                this.xFant = value;
            }

            public TEndeEmi getEnderEmit() {
                return enderEmit;
            }

            public void setEnderEmit(TEndeEmi value) {
                this.enderEmit = value;
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"anyValor"})
        public static class InfModal {

            @XmlAnyElement
            protected Element anyValor;
            @XmlAttribute(name = "versaoModal")
            protected String versaoModal;

            public Element getAny() {
                return anyValor;
            }

            public void setAny(Element value) {
                this.anyValor = value;
            }

            public String getVersaoModal() {
                return versaoModal;
            }

            public void setVersaoModal(String value) {
                this.versaoModal = value;
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"infMunDescarga"})
        public static class InfDoc {

            @XmlElement(name = "infMunDescarga")
            protected List<InfMunDescarga> infMunDescarga;

            public List<InfMunDescarga> getInfMunDescarga() {
                if (infMunDescarga == null) {
                    infMunDescarga = new ArrayList<>();
                }
                return infMunDescarga;
            }

            // The generated InfMunDescarga also lists infMDFeTransp. Its InfCTe and InfNFe also
            // carry more children than the two kept here.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"cMunDescarga", "xMunDescarga", "infCTe", "infNFe"})
            public static class InfMunDescarga {

                @XmlElement(name = "cMunDescarga")
                protected String cMunDescarga;
                @XmlElement(name = "xMunDescarga")
                protected String xMunDescarga;
                @XmlElement(name = "infCTe")
                protected List<InfCTe> infCTe;
                @XmlElement(name = "infNFe")
                protected List<InfNFe> infNFe;

                public String getCMunDescarga() {
                    return cMunDescarga;
                }

                public void setCMunDescarga(String value) {
                    this.cMunDescarga = value;
                }

                public String getXMunDescarga() {
                    return xMunDescarga;
                }

                public void setXMunDescarga(String value) {
                    this.xMunDescarga = value;
                }

                public List<InfCTe> getInfCTe() {
                    if (infCTe == null) {
                        infCTe = new ArrayList<>();
                    }
                    return infCTe;
                }

                public List<InfNFe> getInfNFe() {
                    if (infNFe == null) {
                        infNFe = new ArrayList<>();
                    }
                    return infNFe;
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"chCTe", "segCodBarra"})
                public static class InfCTe {

                    @XmlElement(name = "chCTe")
                    protected String chCTe;
                    @XmlElement(name = "SegCodBarra")
                    protected String segCodBarra;

                    public String getChCTe() {
                        return chCTe;
                    }

                    public void setChCTe(String value) {
                        this.chCTe = value;
                    }

                    public String getSegCodBarra() {
                        return segCodBarra;
                    }

                    public void setSegCodBarra(String value) {
                        this.segCodBarra = value;
                    }
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"chNFe", "segCodBarra"})
                public static class InfNFe {

                    @XmlElement(name = "chNFe")
                    protected String chNFe;
                    @XmlElement(name = "SegCodBarra")
                    protected String segCodBarra;

                    public String getChNFe() {
                        return chNFe;
                    }

                    public void setChNFe(String value) {
                        this.chNFe = value;
                    }

                    public String getSegCodBarra() {
                        return segCodBarra;
                    }

                    public void setSegCodBarra(String value) {
                        this.segCodBarra = value;
                    }
                }
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"infResp", "infSeg", "nApol", "nAver"})
        public static class Seg {

            @XmlElement(name = "infResp")
            protected InfResp infResp;
            @XmlElement(name = "infSeg")
            protected InfSeg infSeg;
            @XmlElement(name = "nApol")
            protected String nApol;
            @XmlElement(name = "nAver")
            protected List<String> nAver;

            public InfResp getInfResp() {
                return infResp;
            }

            public void setInfResp(InfResp value) {
                this.infResp = value;
            }

            public InfSeg getInfSeg() {
                return infSeg;
            }

            public void setInfSeg(InfSeg value) {
                this.infSeg = value;
            }

            public String getNApol() {
                return nApol;
            }

            public void setNApol(String value) {
                this.nApol = value;
            }

            public List<String> getNAver() {
                if (nAver == null) {
                    nAver = new ArrayList<>();
                }
                return nAver;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"respSeg", "cnpj", "cpf"})
            public static class InfResp {

                @XmlElement(name = "respSeg")
                protected String respSeg;
                @XmlElement(name = "CNPJ")
                protected String cnpj;
                @XmlElement(name = "CPF")
                protected String cpf;

                public String getRespSeg() {
                    return respSeg;
                }

                public void setRespSeg(String value) {
                    this.respSeg = value;
                }

                public String getCNPJ() {
                    return cnpj;
                }

                public void setCNPJ(String value) {
                    this.cnpj = value;
                }

                public String getCPF() {
                    return cpf;
                }

                public void setCPF(String value) {
                    this.cpf = value;
                }
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"xSeg", "cnpj"})
            public static class InfSeg {

                @XmlElement(name = "xSeg")
                protected String xSeg;
                @XmlElement(name = "CNPJ")
                protected String cnpj;

                public String getXSeg() {
                    return xSeg;
                }

                public void setXSeg(String value) {
                    this.xSeg = value;
                }

                public String getCNPJ() {
                    return cnpj;
                }

                public void setCNPJ(String value) {
                    this.cnpj = value;
                }
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"tpCarga", "xProd", "cEAN", "ncm", "infLotacao"})
        public static class ProdPred {

            @XmlElement(name = "tpCarga")
            protected String tpCarga;
            @XmlElement(name = "xProd")
            protected String xProd;
            @XmlElement(name = "cEAN")
            protected String cEAN;
            @XmlElement(name = "NCM")
            protected String ncm;
            @XmlElement(name = "infLotacao")
            protected InfLotacao infLotacao;

            public String getTpCarga() {
                return tpCarga;
            }

            public void setTpCarga(String value) {
                this.tpCarga = value;
            }

            public String getXProd() {
                return xProd;
            }

            public void setXProd(String value) {
                this.xProd = value;
            }

            public String getCEAN() {
                return cEAN;
            }

            public void setCEAN(String value) {
                this.cEAN = value;
            }

            public String getNCM() {
                return ncm;
            }

            public void setNCM(String value) {
                this.ncm = value;
            }

            public InfLotacao getInfLotacao() {
                return infLotacao;
            }

            public void setInfLotacao(InfLotacao value) {
                this.infLotacao = value;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"infLocalCarrega", "infLocalDescarrega"})
            public static class InfLotacao {

                @XmlElement(name = "infLocalCarrega")
                protected InfLocalCarrega infLocalCarrega;
                @XmlElement(name = "infLocalDescarrega")
                protected InfLocalDescarrega infLocalDescarrega;

                public InfLocalCarrega getInfLocalCarrega() {
                    return infLocalCarrega;
                }

                public void setInfLocalCarrega(InfLocalCarrega value) {
                    this.infLocalCarrega = value;
                }

                public InfLocalDescarrega getInfLocalDescarrega() {
                    return infLocalDescarrega;
                }

                public void setInfLocalDescarrega(InfLocalDescarrega value) {
                    this.infLocalDescarrega = value;
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"cep"})
                public static class InfLocalCarrega {

                    @XmlElement(name = "CEP")
                    protected String cep;

                    public String getCEP() {
                        return cep;
                    }

                    public void setCEP(String value) {
                        this.cep = value;
                    }
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"cep"})
                public static class InfLocalDescarrega {

                    @XmlElement(name = "CEP")
                    protected String cep;

                    public String getCEP() {
                        return cep;
                    }

                    public void setCEP(String value) {
                        this.cep = value;
                    }
                }
            }
        }

        // The generated Tot also holds qMDFe, which this stub omits.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"qCTe", "qNFe", "vCarga", "cUnid", "qCarga"})
        public static class Tot {

            @XmlElement(name = "qCTe")
            protected String qCTe;
            @XmlElement(name = "qNFe")
            protected String qNFe;
            @XmlElement(name = "vCarga")
            protected String vCarga;
            @XmlElement(name = "cUnid")
            protected String cUnid;
            @XmlElement(name = "qCarga")
            protected String qCarga;

            public String getQCTe() {
                return qCTe;
            }

            public void setQCTe(String value) {
                this.qCTe = value;
            }

            public String getQNFe() {
                return qNFe;
            }

            public void setQNFe(String value) {
                this.qNFe = value;
            }

            public String getVCarga() {
                return vCarga;
            }

            public void setVCarga(String value) {
                this.vCarga = value;
            }

            public String getCUnid() {
                return cUnid;
            }

            public void setCUnid(String value) {
                this.cUnid = value;
            }

            public String getQCarga() {
                return qCarga;
            }

            public void setQCarga(String value) {
                this.qCarga = value;
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"infAdFisco", "infCpl"})
        public static class InfAdic {

            @XmlElement(name = "infAdFisco")
            protected String infAdFisco;
            @XmlElement(name = "infCpl")
            protected String infCpl;

            public String getInfAdFisco() {
                return infAdFisco;
            }

            public void setInfAdFisco(String value) {
                this.infAdFisco = value;
            }

            public String getInfCpl() {
                return infCpl;
            }

            public void setInfCpl(String value) {
                this.infCpl = value;
            }
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"qrCodMDFe"})
    public static class InfMDFeSupl {

        @XmlElement(name = "qrCodMDFe")
        protected String qrCodMDFe;

        public String getQrCodMDFe() {
            return qrCodMDFe;
        }

        public void setQrCodMDFe(String value) {
            this.qrCodMDFe = value;
        }
    }
}
