/*
 * Stands in for the xjc output of the official CT-e 4.00 schema (cteTiposBasico_v4.00.xsd), which no registry serves:
 * only the members the program calls, with the element names, order and namespace SEFAZ expects.
 */

package br.inf.portalfiscal.cte;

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
 * Unlike the generated TCTe, which also maps the schema's ds:Signature element after infCTeSupl,
 * this stub has only infCte and infCTeSupl, so marshalling it never writes a signature and a
 * signature read in has no field to land in.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TCTe", propOrder = {"infCte", "infCTeSupl"})
public class TCTe {

    @XmlElement(name = "infCte")
    protected TCTe.InfCte infCte;
    @XmlElement(name = "infCTeSupl")
    protected TCTe.InfCTeSupl infCTeSupl;

    public TCTe.InfCte getInfCte() {
        return infCte;
    }

    public void setInfCte(TCTe.InfCte value) {
        this.infCte = value;
    }

    public TCTe.InfCTeSupl getInfCTeSupl() {
        return infCTeSupl;
    }

    public void setInfCTeSupl(TCTe.InfCTeSupl value) {
        this.infCTeSupl = value;
    }

    // The schema's infCte defines more children than the ten listed here, such as autXML. Children
    // outside propOrder are neither written on marshal nor kept on unmarshal.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"ide", "compl", "emit", "rem", "exped", "receb", "dest", "vPrest", "imp", "infCTeNorm"})
    public static class InfCte {

        @XmlElement(name = "ide")
        protected Ide ide;
        @XmlElement(name = "compl")
        protected Compl compl;
        @XmlElement(name = "emit")
        protected Emit emit;
        @XmlElement(name = "rem")
        protected Rem rem;
        @XmlElement(name = "exped")
        protected Exped exped;
        @XmlElement(name = "receb")
        protected Receb receb;
        @XmlElement(name = "dest")
        protected Dest dest;
        @XmlElement(name = "vPrest")
        protected VPrest vPrest;
        @XmlElement(name = "imp")
        protected Imp imp;
        @XmlElement(name = "infCTeNorm")
        protected InfCTeNorm infCTeNorm;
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

        public Compl getCompl() {
            return compl;
        }

        public void setCompl(Compl value) {
            this.compl = value;
        }

        public Emit getEmit() {
            return emit;
        }

        public void setEmit(Emit value) {
            this.emit = value;
        }

        public Rem getRem() {
            return rem;
        }

        public void setRem(Rem value) {
            this.rem = value;
        }

        public Exped getExped() {
            return exped;
        }

        public void setExped(Exped value) {
            this.exped = value;
        }

        public Receb getReceb() {
            return receb;
        }

        public void setReceb(Receb value) {
            this.receb = value;
        }

        public Dest getDest() {
            return dest;
        }

        public void setDest(Dest value) {
            this.dest = value;
        }

        public VPrest getVPrest() {
            return vPrest;
        }

        public void setVPrest(VPrest value) {
            this.vPrest = value;
        }

        public Imp getImp() {
            return imp;
        }

        public void setImp(Imp value) {
            this.imp = value;
        }

        public InfCTeNorm getInfCTeNorm() {
            return infCTeNorm;
        }

        public void setInfCTeNorm(InfCTeNorm value) {
            this.infCTeNorm = value;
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

        // This ide covers only some of the schema's children. Parsed XML loses any child not
        // listed in propOrder.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"cUF", "cCT", "cfop", "natOp", "mod", "serie", "nCT", "dhEmi", "tpImp", "tpEmis", "cDV", "tpAmb", "tpCTe", "procEmi", "verProc", "indGlobalizado", "cMunEnv", "xMunEnv", "uFEnv", "modal", "tpServ", "cMunIni", "xMunIni", "uFIni", "cMunFim", "xMunFim", "uFFim", "retira", "indIEToma", "toma3", "toma4"})
        public static class Ide {

            @XmlElement(name = "cUF")
            protected String cUF;
            @XmlElement(name = "cCT")
            protected String cCT;
            @XmlElement(name = "CFOP")
            protected String cfop;
            @XmlElement(name = "natOp")
            protected String natOp;
            @XmlElement(name = "mod")
            protected String mod;
            @XmlElement(name = "serie")
            protected String serie;
            @XmlElement(name = "nCT")
            protected String nCT;
            @XmlElement(name = "dhEmi")
            protected String dhEmi;
            @XmlElement(name = "tpImp")
            protected String tpImp;
            @XmlElement(name = "tpEmis")
            protected String tpEmis;
            @XmlElement(name = "cDV")
            protected String cDV;
            @XmlElement(name = "tpAmb")
            protected String tpAmb;
            @XmlElement(name = "tpCTe")
            protected String tpCTe;
            @XmlElement(name = "procEmi")
            protected String procEmi;
            @XmlElement(name = "verProc")
            protected String verProc;
            @XmlElement(name = "indGlobalizado")
            protected String indGlobalizado;
            @XmlElement(name = "cMunEnv")
            protected String cMunEnv;
            @XmlElement(name = "xMunEnv")
            protected String xMunEnv;
            @XmlElement(name = "UFEnv")
            protected TUf uFEnv;
            @XmlElement(name = "modal")
            protected String modal;
            @XmlElement(name = "tpServ")
            protected String tpServ;
            @XmlElement(name = "cMunIni")
            protected String cMunIni;
            @XmlElement(name = "xMunIni")
            protected String xMunIni;
            @XmlElement(name = "UFIni")
            protected TUf uFIni;
            @XmlElement(name = "cMunFim")
            protected String cMunFim;
            @XmlElement(name = "xMunFim")
            protected String xMunFim;
            @XmlElement(name = "UFFim")
            protected TUf uFFim;
            @XmlElement(name = "retira")
            protected String retira;
            @XmlElement(name = "indIEToma")
            protected String indIEToma;
            @XmlElement(name = "toma3")
            protected Toma3 toma3;
            @XmlElement(name = "toma4")
            protected Toma4 toma4;

            public String getCUF() {
                return cUF;
            }

            public void setCUF(String value) {
                this.cUF = value;
            }

            public String getCCT() {
                return cCT;
            }

            public void setCCT(String value) {
                this.cCT = value;
            }

            public String getCFOP() {
                return cfop;
            }

            public void setCFOP(String value) {
                this.cfop = value;
            }

            public String getNatOp() {
                return natOp;
            }

            public void setNatOp(String value) {
                this.natOp = value;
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

            public String getNCT() {
                return nCT;
            }

            public void setNCT(String value) {
                this.nCT = value;
            }

            public String getDhEmi() {
                return dhEmi;
            }

            public void setDhEmi(String value) {
                this.dhEmi = value;
            }

            public String getTpImp() {
                return tpImp;
            }

            public void setTpImp(String value) {
                this.tpImp = value;
            }

            public String getTpEmis() {
                return tpEmis;
            }

            public void setTpEmis(String value) {
                this.tpEmis = value;
            }

            public String getCDV() {
                return cDV;
            }

            public void setCDV(String value) {
                this.cDV = value;
            }

            public String getTpAmb() {
                return tpAmb;
            }

            public void setTpAmb(String value) {
                this.tpAmb = value;
            }

            public String getTpCTe() {
                return tpCTe;
            }

            public void setTpCTe(String value) {
                this.tpCTe = value;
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

            public String getIndGlobalizado() {
                return indGlobalizado;
            }

            public void setIndGlobalizado(String value) {
                this.indGlobalizado = value;
            }

            public String getCMunEnv() {
                return cMunEnv;
            }

            public void setCMunEnv(String value) {
                this.cMunEnv = value;
            }

            public String getXMunEnv() {
                return xMunEnv;
            }

            public void setXMunEnv(String value) {
                this.xMunEnv = value;
            }

            public TUf getUFEnv() {
                return uFEnv;
            }

            public void setUFEnv(TUf value) {
                this.uFEnv = value;
            }

            public String getModal() {
                return modal;
            }

            public void setModal(String value) {
                this.modal = value;
            }

            public String getTpServ() {
                return tpServ;
            }

            public void setTpServ(String value) {
                this.tpServ = value;
            }

            public String getCMunIni() {
                return cMunIni;
            }

            public void setCMunIni(String value) {
                this.cMunIni = value;
            }

            public String getXMunIni() {
                return xMunIni;
            }

            public void setXMunIni(String value) {
                this.xMunIni = value;
            }

            public TUf getUFIni() {
                return uFIni;
            }

            public void setUFIni(TUf value) {
                this.uFIni = value;
            }

            public String getCMunFim() {
                return cMunFim;
            }

            public void setCMunFim(String value) {
                this.cMunFim = value;
            }

            public String getXMunFim() {
                return xMunFim;
            }

            public void setXMunFim(String value) {
                this.xMunFim = value;
            }

            public TUf getUFFim() {
                return uFFim;
            }

            public void setUFFim(TUf value) {
                this.uFFim = value;
            }

            public String getRetira() {
                return retira;
            }

            public void setRetira(String value) {
                this.retira = value;
            }

            public String getIndIEToma() {
                return indIEToma;
            }

            public void setIndIEToma(String value) {
                this.indIEToma = value;
            }

            public Toma3 getToma3() {
                return toma3;
            }

            public void setToma3(Toma3 value) {
                this.toma3 = value;
            }

            public Toma4 getToma4() {
                return toma4;
            }

            public void setToma4(Toma4 value) {
                this.toma4 = value;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"toma"})
            public static class Toma3 {

                @XmlElement(name = "toma")
                protected String toma;

                public String getToma() {
                    return toma;
                }

                public void setToma(String value) {
                    this.toma = value;
                }
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"toma", "cnpj", "cpf", "ie", "xNome", "fone", "enderToma"})
            public static class Toma4 {

                @XmlElement(name = "toma")
                protected String toma;
                @XmlElement(name = "CNPJ")
                protected String cnpj;
                @XmlElement(name = "CPF")
                protected String cpf;
                @XmlElement(name = "IE")
                protected String ie;
                @XmlElement(name = "xNome")
                protected String xNome;
                @XmlElement(name = "fone")
                protected String fone;
                @XmlElement(name = "enderToma")
                protected TEndereco enderToma;

                public String getToma() {
                    return toma;
                }

                public void setToma(String value) {
                    this.toma = value;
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

                public String getFone() {
                    return fone;
                }

                public void setFone(String value) {
                    this.fone = value;
                }

                public TEndereco getEnderToma() {
                    return enderToma;
                }

                public void setEnderToma(TEndereco value) {
                    this.enderToma = value;
                }
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"destCalc", "xObs"})
        public static class Compl {

            @XmlElement(name = "destCalc")
            protected String destCalc;
            @XmlElement(name = "xObs")
            protected String xObs;

            public String getDestCalc() {
                return destCalc;
            }

            public void setDestCalc(String value) {
                this.destCalc = value;
            }

            public String getXObs() {
                return xObs;
            }

            public void setXObs(String value) {
                this.xObs = value;
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"cnpj", "ie", "xNome", "xFant", "enderEmit", "crt"})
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
            @XmlElement(name = "CRT")
            protected String crt;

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

            public String getCRT() {
                return crt;
            }

            public void setCRT(String value) {
                this.crt = value;
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"cnpj", "cpf", "ie", "xNome", "xFant", "fone", "enderReme"})
        public static class Rem {

            @XmlElement(name = "CNPJ")
            protected String cnpj;
            @XmlElement(name = "CPF")
            protected String cpf;
            @XmlElement(name = "IE")
            protected String ie;
            @XmlElement(name = "xNome")
            protected String xNome;
            @XmlElement(name = "xFant")
            protected String xFant;
            @XmlElement(name = "fone")
            protected String fone;
            @XmlElement(name = "enderReme")
            protected TEndereco enderReme;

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

            public String getFone() {
                return fone;
            }

            public void setFone(String value) {
                this.fone = value;
            }

            public TEndereco getEnderReme() {
                return enderReme;
            }

            public void setEnderReme(TEndereco value) {
                this.enderReme = value;
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"cnpj", "cpf", "ie", "xNome", "fone", "enderExped"})
        public static class Exped {

            @XmlElement(name = "CNPJ")
            protected String cnpj;
            @XmlElement(name = "CPF")
            protected String cpf;
            @XmlElement(name = "IE")
            protected String ie;
            @XmlElement(name = "xNome")
            protected String xNome;
            @XmlElement(name = "fone")
            protected String fone;
            @XmlElement(name = "enderExped")
            protected TEndereco enderExped;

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

            public String getFone() {
                return fone;
            }

            public void setFone(String value) {
                this.fone = value;
            }

            public TEndereco getEnderExped() {
                return enderExped;
            }

            public void setEnderExped(TEndereco value) {
                this.enderExped = value;
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"cnpj", "cpf", "ie", "xNome", "fone", "enderReceb"})
        public static class Receb {

            @XmlElement(name = "CNPJ")
            protected String cnpj;
            @XmlElement(name = "CPF")
            protected String cpf;
            @XmlElement(name = "IE")
            protected String ie;
            @XmlElement(name = "xNome")
            protected String xNome;
            @XmlElement(name = "fone")
            protected String fone;
            @XmlElement(name = "enderReceb")
            protected TEndereco enderReceb;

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

            public String getFone() {
                return fone;
            }

            public void setFone(String value) {
                this.fone = value;
            }

            public TEndereco getEnderReceb() {
                return enderReceb;
            }

            public void setEnderReceb(TEndereco value) {
                this.enderReceb = value;
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"cnpj", "cpf", "ie", "xNome", "fone", "isuf", "enderDest"})
        public static class Dest {

            @XmlElement(name = "CNPJ")
            protected String cnpj;
            @XmlElement(name = "CPF")
            protected String cpf;
            @XmlElement(name = "IE")
            protected String ie;
            @XmlElement(name = "xNome")
            protected String xNome;
            @XmlElement(name = "fone")
            protected String fone;
            @XmlElement(name = "ISUF")
            protected String isuf;
            @XmlElement(name = "enderDest")
            protected TEndereco enderDest;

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

            public String getFone() {
                return fone;
            }

            public void setFone(String value) {
                this.fone = value;
            }

            public String getISUF() {
                return isuf;
            }

            public void setISUF(String value) {
                this.isuf = value;
            }

            public TEndereco getEnderDest() {
                return enderDest;
            }

            public void setEnderDest(TEndereco value) {
                this.enderDest = value;
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"vTPrest", "vRec"})
        public static class VPrest {

            @XmlElement(name = "vTPrest")
            protected String vTPrest;
            @XmlElement(name = "vRec")
            protected String vRec;

            public String getVTPrest() {
                return vTPrest;
            }

            public void setVTPrest(String value) {
                this.vTPrest = value;
            }

            public String getVRec() {
                return vRec;
            }

            public void setVRec(String value) {
                this.vRec = value;
            }
        }

        // Only ICMS is mapped here, while the schema's imp holds further totals and fiscal fields.
        // Those are dropped on unmarshal and absent on marshal.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"icms"})
        public static class Imp {

            @XmlElement(name = "ICMS")
            protected TImp icms;

            public TImp getICMS() {
                return icms;
            }

            public void setICMS(TImp value) {
                this.icms = value;
            }
        }

        // The schema's infCTeNorm has more children than infCarga, infDoc and infModal. This stub
        // neither keeps nor writes the others.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"infCarga", "infDoc", "infModal"})
        public static class InfCTeNorm {

            @XmlElement(name = "infCarga")
            protected InfCarga infCarga;
            @XmlElement(name = "infDoc")
            protected InfDoc infDoc;
            @XmlElement(name = "infModal")
            protected InfModal infModal;

            public InfCarga getInfCarga() {
                return infCarga;
            }

            public void setInfCarga(InfCarga value) {
                this.infCarga = value;
            }

            public InfDoc getInfDoc() {
                return infDoc;
            }

            public void setInfDoc(InfDoc value) {
                this.infDoc = value;
            }

            public InfModal getInfModal() {
                return infModal;
            }

            public void setInfModal(InfModal value) {
                this.infModal = value;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"vCarga", "proPred", "infQ", "vCargaAverb"})
            public static class InfCarga {

                @XmlElement(name = "vCarga")
                protected String vCarga;
                @XmlElement(name = "proPred")
                protected String proPred;
                @XmlElement(name = "infQ")
                protected List<InfQ> infQ;
                @XmlElement(name = "vCargaAverb")
                protected String vCargaAverb;

                public String getVCarga() {
                    return vCarga;
                }

                public void setVCarga(String value) {
                    this.vCarga = value;
                }

                public String getProPred() {
                    return proPred;
                }

                public void setProPred(String value) {
                    this.proPred = value;
                }

                public List<InfQ> getInfQ() {
                    if (infQ == null) {
                        infQ = new ArrayList<>();
                    }
                    return infQ;
                }

                public String getVCargaAverb() {
                    return vCargaAverb;
                }

                public void setVCargaAverb(String value) {
                    this.vCargaAverb = value;
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"cUnid", "tpMed", "qCarga"})
                public static class InfQ {

                    @XmlElement(name = "cUnid")
                    protected String cUnid;
                    @XmlElement(name = "tpMed")
                    protected String tpMed;
                    @XmlElement(name = "qCarga")
                    protected String qCarga;

                    public String getCUnid() {
                        return cUnid;
                    }

                    public void setCUnid(String value) {
                        this.cUnid = value;
                    }

                    public String getTpMed() {
                        return tpMed;
                    }

                    public void setTpMed(String value) {
                        this.tpMed = value;
                    }

                    public String getQCarga() {
                        return qCarga;
                    }

                    public void setQCarga(String value) {
                        this.qCarga = value;
                    }
                }
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"infNFe", "infOutros"})
            public static class InfDoc {

                @XmlElement(name = "infNFe")
                protected List<InfNFe> infNFe;
                @XmlElement(name = "infOutros")
                protected List<InfOutros> infOutros;

                public List<InfNFe> getInfNFe() {
                    if (infNFe == null) {
                        infNFe = new ArrayList<>();
                    }
                    return infNFe;
                }

                public List<InfOutros> getInfOutros() {
                    if (infOutros == null) {
                        infOutros = new ArrayList<>();
                    }
                    return infOutros;
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"chave"})
                public static class InfNFe {

                    @XmlElement(name = "chave")
                    protected String chave;

                    public String getChave() {
                        return chave;
                    }

                    public void setChave(String value) {
                        this.chave = value;
                    }
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"tpDoc", "nDoc", "dEmi", "vDocFisc"})
                public static class InfOutros {

                    @XmlElement(name = "tpDoc")
                    protected String tpDoc;
                    @XmlElement(name = "nDoc")
                    protected String nDoc;
                    @XmlElement(name = "dEmi")
                    protected String dEmi;
                    @XmlElement(name = "vDocFisc")
                    protected String vDocFisc;

                    public String getTpDoc() {
                        return tpDoc;
                    }

                    public void setTpDoc(String value) {
                        this.tpDoc = value;
                    }

                    public String getNDoc() {
                        return nDoc;
                    }

                    public void setNDoc(String value) {
                        this.nDoc = value;
                    }

                    public String getDEmi() {
                        return dEmi;
                    }

                    public void setDEmi(String value) {
                        this.dEmi = value;
                    }

                    public String getVDocFisc() {
                        return vDocFisc;
                    }

                    public void setVDocFisc(String value) {
                        this.vDocFisc = value;
                    }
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
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"qrCodCTe"})
    public static class InfCTeSupl {

        @XmlElement(name = "qrCodCTe")
        protected String qrCodCTe;

        public String getQrCodCTe() {
            return qrCodCTe;
        }

        public void setQrCodCTe(String value) {
            this.qrCodCTe = value;
        }
    }
}
