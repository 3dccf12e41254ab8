/*
 * Builds a CTe document from one Cte_2 record and turns it into XML text with JAXB. gerarXml is
 * the only public entry point. It calls one private builder per infCte section in a fixed order
 * (ide, compl, emit, rem, dest, exped, receb, vPrest, imp, infCTeNorm). Each builder reads from
 * the same Cte_2 and returns a generated JAXB object, or null for optional parties. The finished
 * TCTe is marshalled to a string, one namespace declaration is stripped out, and the text is saved
 * through CTeUtils.saveXml before the path, access key and XML are returned together.
 */
package Cte;

import CTeUtil.CTeUtils;

import Util.Funcoes;

import br.inf.portalfiscal.cte.ObjectFactory;
import br.inf.portalfiscal.cte.TCTe;
import br.inf.portalfiscal.cte.TEndeEmi;
import br.inf.portalfiscal.cte.TEndereco;
import br.inf.portalfiscal.cte.TImp;
import br.inf.portalfiscal.cte.TUFSemEX;
import br.inf.portalfiscal.cte.TUf;
import br.inf.portalfiscal.cteModalRodoviario.Rodo;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.transform.dom.DOMResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Holds no fields, so nothing is carried between gerarXml calls; every call builds its JAXB
 * contexts anew.
 */
public class CteArqXml {

    /**
     * Fills the ide group mostly by copying Cte_2 fields, while tpImp, procEmi, verProc, modal and
     * retira are fixed literals. Throws NumberFormatException from the Integer parse if ide_nct is
     * not a decimal integer. Throws IllegalArgumentException from TUf.valueOf if any UF string is
     * not the name of a TUf constant.
     */
    private TCTe.InfCte.Ide dadosIde(Cte_2 cte) throws Exception {
        TCTe.InfCte.Ide ide = new TCTe.InfCte.Ide();
        ide.setCUF(cte.getEmpresa().getEstado().getIduf());
        // cCT is the CT number plus 10000000 before formatting: for nct "123" the value handed to
        // formatoCodigo8 is 10000123. Any non-negative nct below 90000000 therefore gives a sum of
        // exactly eight digits.
        ide.setCCT(Funcoes.formatoCodigo8(10000000 + new Integer(cte.getIde_nct())));
        ide.setCFOP(cte.getCfop().getCodigocfop());
        ide.setNatOp(cte.getIde_natop());
        ide.setMod(cte.getIde_mod());
        ide.setSerie(cte.getIde_serie());
        ide.setNCT(cte.getIde_nct());
        ide.setDhEmi(Funcoes.formataDataHoraZone(cte.getIde_dhemi()));
        ide.setTpImp("1");
        ide.setTpEmis(cte.getIde_tpemis());
        ide.setCDV(cte.getIde_cdv());
        ide.setTpAmb(cte.getIde_tpamb());
        ide.setTpCTe(cte.getIde_tpcte());
        ide.setProcEmi("0");
        ide.setVerProc("LCV314");
        // indGlobalizado is written only when the flag is exactly "1"; any other value, including
        // empty, leaves the element out. The getter must not return null, or equals throws.
        if (cte.getIde_indglobalizado().equals("1")) {
            ide.setIndGlobalizado(cte.getIde_indglobalizado());
        }
        ide.setCMunEnv(cte.getIde_cmunenv());
        ide.setXMunEnv(cte.getIde_xmunenv());
        ide.setUFEnv(TUf.valueOf(cte.getIde_ufenv()));
        ide.setModal("01");
        ide.setTpServ(cte.getIde_tpserv());
        ide.setCMunIni(cte.getCidadeInicioPrestacao().getCodigoCidade());
        ide.setXMunIni(cte.getCidadeInicioPrestacao().getNome());
        ide.setUFIni(TUf.valueOf(cte.getEstadoInicioPrestacao().getUf()));
        ide.setCMunFim(cte.getCidadeFinalPrestacao().getCodigoCidade());
        ide.setXMunFim(cte.getCidadeFinalPrestacao().getNome());
        ide.setUFFim(TUf.valueOf(cte.getEstadoFimPrestacao().getUf()));
        ide.setRetira("0");//sempre 0
        ide.setIndIEToma(cte.getIde_indietoma());
        // toma4 is attempted only when toma3 returns null. Each builder decides on its own whether
        // to return null.
        ide.setToma3(this.toma3(cte));
        // Both can end up null: with a toma code outside "0" to "3" and a tomador whose id is 0,
        // neither toma3 nor toma4 is set on ide.
        if (ide.getToma3() == null) {
            ide.setToma4(this.toma4(cte));
        }
        return ide;
    }

    /**
     * destCalc always takes the final city name. xObs is added only when the observation has
     * non-whitespace text, so "   " is skipped. getCompl_xobs must not return null, since trim is
     * called on it.
     */
    private TCTe.InfCte.Compl dadosComp(Cte_2 cte) {
        TCTe.InfCte.Compl comple = new TCTe.InfCte.Compl();
        comple.setDestCalc(cte.getCidadeFinalPrestacao().getNome());
        if (cte.getCompl_xobs().trim().length() > 0) {
            comple.setXObs(cte.getCompl_xobs());
        }
        return comple;
    }

    /**
     * Returns a Toma3 carrying the raw code only when the code is one of the four strings "0",
     * "1", "2" or "3". Any other value, such as "4", returns null, and dadosIde then tries toma4.
     */
    private TCTe.InfCte.Ide.Toma3 toma3(Cte_2 cte) {
        TCTe.InfCte.Ide.Toma3 toma3 = null;
        if (cte.getIde_toma3_toma4().equals("0") || cte.getIde_toma3_toma4().equals("1") || cte.getIde_toma3_toma4().equals("2") || cte.getIde_toma3_toma4().equals("3")) {
            toma3 = new TCTe.InfCte.Ide.Toma3();
            toma3.setToma(cte.getIde_toma3_toma4());
            return toma3;
        }
        return null;
    }

    /**
     * Builds the full tomador identity whenever the tomador's id is nonzero, without looking at
     * the code, and copies that same code into Toma4. Tipo "J" routes the document number to CNPJ
     * and any other tipo to CPF. IE, phone and complement are set only when non-empty, and the
     * country is fixed to the literals "1058" and "BRASIL".
     */
    private TCTe.InfCte.Ide.Toma4 toma4(Cte_2 cte) {
        if (cte.getClienteTomador().getId() != 0) {
            TCTe.InfCte.Ide.Toma4 toma4 = new TCTe.InfCte.Ide.Toma4();
            toma4.setToma(cte.getIde_toma3_toma4());
            if (cte.getClienteTomador().getTipo().equals("J")) {
                toma4.setCNPJ(cte.getClienteTomador().getCpf_cnpj());
            } else {
                toma4.setCPF(cte.getClienteTomador().getCpf_cnpj());
            }
            if (cte.getClienteTomador().getIe().length() != 0) {
                toma4.setIE(cte.getClienteTomador().getIe());
            }
            toma4.setXNome(cte.getClienteTomador().getNome());
            if (cte.getClienteTomador().getTelefone().length() != 0) {
                // The phone goes through removeMascaras, while the CPF/CNPJ above is copied
                // exactly as stored.
                toma4.setFone(Funcoes.removeMascaras(cte.getClienteTomador().getTelefone()));
            }
            TEndereco endereco = new TEndereco();
            endereco.setXLgr(cte.getClienteTomador().getEndereco());
            endereco.setNro(cte.getClienteTomador().getNumero());
            if (cte.getClienteTomador().getReferencia().length() != 0) {
                endereco.setXCpl(cte.getClienteTomador().getReferencia());
            }
            endereco.setXBairro(cte.getClienteTomador().getBairro());
            endereco.setXMun(cte.getClienteTomador().getCidade().getNome());
            endereco.setCMun(cte.getClienteTomador().getCidade().getCodigoCidade());
            endereco.setCEP(cte.getClienteTomador().getCep());
            endereco.setUF(TUf.valueOf(cte.getClienteTomador().getEstado().getUf()));
            endereco.setCPais("1058");
            endereco.setXPais("BRASIL");
            toma4.setEnderToma(endereco);
            return toma4;
        }
        return null;
    }

    /**
     * Unlike the party builders, emit is always produced and takes its data from the company
     * record. The CNPJ goes through removeMascaras but the IE does not. The UF uses TUFSemEX
     * rather than TUf, so only constants of that enum are accepted.
     */
    private TCTe.InfCte.Emit emi(Cte_2 cte) {
        TCTe.InfCte.Emit emitente = new TCTe.InfCte.Emit();
        emitente.setCNPJ(Funcoes.removeMascaras(cte.getEmpresa().getCnpj()));
        emitente.setIE(cte.getEmpresa().getIe());
        emitente.setXNome(cte.getEmpresa().getRazao_social());
        emitente.setXFant(cte.getEmpresa().getFantasia());
        TEndeEmi endeEmi = new TEndeEmi();
        endeEmi.setXLgr(cte.getEmpresa().getEndereco());
        endeEmi.setNro(cte.getEmpresa().getNumero());
        endeEmi.setXBairro(cte.getEmpresa().getBairro());
        endeEmi.setCMun(cte.getEmpresa().getCidade().getCodigoCidade());
        endeEmi.setXMun(cte.getEmpresa().getCidade().getNome());
        endeEmi.setCEP(cte.getEmpresa().getCep());
        endeEmi.setUF(TUFSemEX.valueOf(cte.getEmpresa().getEstado().getUf()));
        emitente.setCRT(cte.getEmpresa().getCrt());
        emitente.setEnderEmit(endeEmi);
        return emitente;
    }

    /**
     * Returns null when id_cliente_rem is 0, and setRem in gerarXml then leaves the sender out.
     * The presence check reads the id stored on Cte_2 itself, whereas toma4 checks the id on the
     * client object.
     */
    private TCTe.InfCte.Rem rem(Cte_2 cte) {
        if (cte.getId_cliente_rem() != 0) {
            TCTe.InfCte.Rem remetente = new TCTe.InfCte.Rem();
            if (cte.getClienteRemetente().getTipo().equals("J")) {
                remetente.setCNPJ(cte.getClienteRemetente().getCpf_cnpj());
            } else {
                remetente.setCPF(cte.getClienteRemetente().getCpf_cnpj());
            }
            if (cte.getClienteRemetente().getIe().length() != 0) {
                remetente.setIE(cte.getClienteRemetente().getIe());
            }
            remetente.setXNome(cte.getClienteRemetente().getNome());
            // xFant receives the same name that was written to xNome.
            remetente.setXFant(cte.getClienteRemetente().getNome());
            if (cte.getClienteRemetente().getTelefone().length() != 0) {
                remetente.setFone(Funcoes.removeMascaras(cte.getClienteRemetente().getTelefone()));
            }
            TEndereco enderReme = new TEndereco();
            enderReme.setXLgr(cte.getClienteRemetente().getEndereco());
            enderReme.setNro(cte.getClienteRemetente().getNumero());
            if (cte.getClienteRemetente().getReferencia().length() != 0) {
                enderReme.setXCpl(cte.getClienteRemetente().getReferencia());
            }
            enderReme.setXBairro(cte.getClienteRemetente().getBairro());
            enderReme.setXMun(cte.getClienteRemetente().getCidade().getNome());
            enderReme.setCMun(cte.getClienteRemetente().getCidade().getCodigoCidade());
            enderReme.setCEP(cte.getClienteRemetente().getCep());
            enderReme.setUF(TUf.valueOf(cte.getClienteRemetente().getEstado().getUf()));
            enderReme.setCPais("1058");
            enderReme.setXPais("BRASIL");
            remetente.setEnderReme(enderReme);
            return remetente;
        }
        return null;
    }

    /**
     * Follows the same pattern as rem, gated on id_cliente_dest and without xFant. It additionally
     * sets ISUF when the recipient has a non-empty value.
     */
    private TCTe.InfCte.Dest dest(Cte_2 cte) {
        if (cte.getId_cliente_dest() != 0) {
            TCTe.InfCte.Dest destinatario = new TCTe.InfCte.Dest();
            if (cte.getClienteDestinatario().getTipo().equals("J")) {
                destinatario.setCNPJ(cte.getClienteDestinatario().getCpf_cnpj());
            } else {
                destinatario.setCPF(cte.getClienteDestinatario().getCpf_cnpj());
            }
            if (cte.getClienteDestinatario().getIe().length() != 0) {
                destinatario.setIE(cte.getClienteDestinatario().getIe());
            }
            if (cte.getClienteDestinatario().getIsuf().length() != 0) {
                destinatario.setISUF(cte.getClienteDestinatario().getIsuf());
            }
            destinatario.setXNome(cte.getClienteDestinatario().getNome());
            if (cte.getClienteDestinatario().getTelefone().length() != 0) {
                destinatario.setFone(Funcoes.removeMascaras(cte.getClienteDestinatario().getTelefone()));
            }
            TEndereco endereco = new TEndereco();
            endereco.setXLgr(cte.getClienteDestinatario().getEndereco());
            endereco.setNro(cte.getClienteDestinatario().getNumero());
            if (cte.getClienteDestinatario().getReferencia().length() != 0) {
                endereco.setXCpl(cte.getClienteDestinatario().getReferencia());
            }
            endereco.setXBairro(cte.getClienteDestinatario().getBairro());
            endereco.setXMun(cte.getClienteDestinatario().getCidade().getNome());
            endereco.setCMun(cte.getClienteDestinatario().getCidade().getCodigoCidade());
            endereco.setCEP(cte.getClienteDestinatario().getCep());
            endereco.setUF(TUf.valueOf(cte.getClienteDestinatario().getEstado().getUf()));
            endereco.setCPais("1058");
            endereco.setXPais("BRASIL");
            destinatario.setEnderDest(endereco);
            return destinatario;
        }
        return null;
    }

    /**
     * Same shape as dest without ISUF, gated on id_cliente_exped; returns null when that id is 0.
     */
    private TCTe.InfCte.Exped exped(Cte_2 cte) {
        if (cte.getId_cliente_exped() != 0) {
            TCTe.InfCte.Exped expedidor = new TCTe.InfCte.Exped();
            if (cte.getClienteExpedidor().getTipo().equals("J")) {
                expedidor.setCNPJ(cte.getClienteExpedidor().getCpf_cnpj());
            } else {
                expedidor.setCPF(cte.getClienteExpedidor().getCpf_cnpj());
            }
            if (cte.getClienteExpedidor().getIe().length() != 0) {
                expedidor.setIE(cte.getClienteExpedidor().getIe());
            }
            expedidor.setXNome(cte.getClienteExpedidor().getNome());
            if (cte.getClienteExpedidor().getTelefone().length() != 0) {
                expedidor.setFone(Funcoes.removeMascaras(cte.getClienteExpedidor().getTelefone()));
            }
            TEndereco endereco = new TEndereco();
            endereco.setXLgr(cte.getClienteExpedidor().getEndereco());
            endereco.setNro(cte.getClienteExpedidor().getNumero());
            if (cte.getClienteExpedidor().getReferencia().length() != 0) {
                endereco.setXCpl(cte.getClienteExpedidor().getReferencia());
            }
            endereco.setXBairro(cte.getClienteExpedidor().getBairro());
            endereco.setCMun(cte.getClienteExpedidor().getCidade().getCodigoCidade());
            endereco.setXMun(cte.getClienteExpedidor().getCidade().getNome());
            endereco.setCEP(cte.getClienteExpedidor().getCep());
            endereco.setUF(TUf.valueOf(cte.getClienteExpedidor().getEstado().getUf()));
            endereco.setCPais("1058");
            endereco.setXPais("BRASIL");
            expedidor.setEnderExped(endereco);
            return expedidor;
        }
        return null;
    }

    /**
     * Same shape as exped, gated on id_cliente_receb; returns null when that id is 0.
     */
    private TCTe.InfCte.Receb receb(Cte_2 cte) {
        if (cte.getId_cliente_receb() != 0) {
            TCTe.InfCte.Receb receb = new TCTe.InfCte.Receb();
            if (cte.getClienteRecebedor().getTipo().equals("J")) {
                receb.setCNPJ(cte.getClienteRecebedor().getCpf_cnpj());
            } else {
                receb.setCPF(cte.getClienteRecebedor().getCpf_cnpj());
            }
            if (cte.getClienteRecebedor().getIe().length() != 0) {
                receb.setIE(cte.getClienteRecebedor().getIe());
            }
            receb.setXNome(cte.getClienteRecebedor().getNome());
            if (cte.getClienteRecebedor().getTelefone().length() != 0) {
                receb.setFone(Funcoes.removeMascaras(cte.getClienteRecebedor().getTelefone()));
            }
            TEndereco endereco = new TEndereco();
            endereco.setXLgr(cte.getClienteRecebedor().getEndereco());
            endereco.setNro(cte.getClienteRecebedor().getNumero());
            if (cte.getClienteRecebedor().getReferencia().length() != 0) {
                endereco.setXCpl(cte.getClienteRecebedor().getReferencia());
            }
            endereco.setXBairro(cte.getClienteRecebedor().getBairro());
            endereco.setCMun(cte.getClienteRecebedor().getCidade().getCodigoCidade());
            endereco.setXMun(cte.getClienteRecebedor().getCidade().getNome());
            endereco.setCEP(cte.getClienteRecebedor().getCep());
            endereco.setUF(TUf.valueOf(cte.getClienteRecebedor().getEstado().getUf()));
            endereco.setCPais("1058");
            endereco.setXPais("BRASIL");
            receb.setEnderReceb(endereco);
            return receb;
        }
        return null;
    }

    /**
     * Both totals pass through formatoReal2Casas and are always written, even when zero.
     */
    private TCTe.InfCte.VPrest VPrest(Cte_2 cte) {
        TCTe.InfCte.VPrest vPrest = new TCTe.InfCte.VPrest();
        vPrest.setVTPrest(Funcoes.formatoReal2Casas(cte.getVprest_vtprest()));
        vPrest.setVRec(Funcoes.formatoReal2Casas(cte.getVprest_vrec()));
        return vPrest;
    }

    /**
     * Sets at most one ICMS group. indSN "1" selects ICMSSN and skips the CST branches entirely;
     * otherwise the CST string picks ICMS00, ICMS20, ICMS45 (for "40", "41" or "51"), ICMS60 or
     * ICMS90. Any other CST leaves icms with no group, and it is still attached to imposto.
     */
    private TCTe.InfCte.Imp Imp(Cte_2 cte) {
        TCTe.InfCte.Imp imposto = new TCTe.InfCte.Imp();
        TImp icms = new TImp();
        if (cte.getImp_icms_indsn().equals("1")) {
            TImp.ICMSSN icmssn = new TImp.ICMSSN();
            icmssn.setCST(cte.getImp_icms_cst());
            icmssn.setIndSN(cte.getImp_icms_indsn());
            icms.setICMSSN(icmssn);
        } else {
            if (cte.getImp_icms_cst().equals("00")) {
                TImp.ICMS00 icms00 = new TImp.ICMS00();
                icms00.setCST(cte.getImp_icms_cst());
                icms00.setVBC(Funcoes.formatoReal2Casas(cte.getImp_icms_vbc()));
                icms00.setPICMS(Funcoes.formatoReal2Casas(cte.getImp_icms_picms()));
                icms00.setVICMS(Funcoes.formatoReal2Casas(cte.getImp_icms_vicms()));
                icms.setICMS00(icms00);
            } else if (cte.getImp_icms_cst().equals("20")) {
                TImp.ICMS20 icms20 = new TImp.ICMS20();
                icms20.setCST(cte.getImp_icms_cst());
                icms20.setPRedBC(Funcoes.formatoReal2Casas(cte.getImp_icms_predbc()));
                icms20.setVBC(Funcoes.formatoReal2Casas(cte.getImp_icms_vbc()));
                icms20.setPICMS(Funcoes.formatoReal2Casas(cte.getImp_icms_picms()));
                icms20.setVICMS(Funcoes.formatoReal2Casas(cte.getImp_icms_vicms()));
                icms20.setVICMSDeson(Funcoes.formatoReal2Casas(cte.getImp_icms_vicmsdeson()));
                icms20.setCBenef(cte.getImp_icms_cbenef());
                icms.setICMS20(icms20);
            } else if (cte.getImp_icms_cst().equals("40") || cte.getImp_icms_cst().equals("41") || cte.getImp_icms_cst().equals("51")) {
                TImp.ICMS45 icms45 = new TImp.ICMS45();
                icms45.setCST(cte.getImp_icms_cst());
                icms45.setCBenef(cte.getImp_icms_cbenef());
                icms45.setVICMSDeson(Funcoes.formatoReal2Casas(cte.getImp_icms_vicmsdeson()));
                icms.setICMS45(icms45);
            } else if (cte.getImp_icms_cst().equals("60")) {
                TImp.ICMS60 icms60 = new TImp.ICMS60();
                icms60.setCST(cte.getImp_icms_cst());
                icms60.setVBCSTRet(Funcoes.formatoReal2Casas(cte.getImp_icms_vbcstret()));
                icms60.setVICMSSTRet(Funcoes.formatoReal2Casas(cte.getImp_icms_vicmsstret()));
                icms60.setPICMSSTRet(Funcoes.formatoReal2Casas(cte.getImp_icms_picmsstret()));
                // vCred is written only when positive, while vICMSDeson below is always written,
                // even at zero.
                if (cte.getImp_icms_vcred() > 0) {
                    icms60.setVCred(Funcoes.formatoReal2Casas(cte.getImp_icms_vcred()));
                }
                icms60.setVICMSDeson(Funcoes.formatoReal2Casas(cte.getImp_icms_vicmsdeson()));
                icms60.setCBenef(cte.getImp_icms_cbenef());
                icms.setICMS60(icms60);
            } else if (cte.getImp_icms_cst().equals("90")) {
                TImp.ICMS90 icms90 = new TImp.ICMS90();
                icms90.setCST(cte.getImp_icms_cst());
                // In ICMS90, pRedBC and vCred are emitted only when positive, unlike ICMS20 where
                // pRedBC is always set.
                if (cte.getImp_icms_predbc() > 0) {
                    icms90.setPRedBC(Funcoes.formatoReal2Casas(cte.getImp_icms_predbc()));
                }
                icms90.setVBC(Funcoes.formatoReal2Casas(cte.getImp_icms_vbc()));
                icms90.setPICMS(Funcoes.formatoReal2Casas(cte.getImp_icms_picms()));
                icms90.setVICMS(Funcoes.formatoReal2Casas(cte.getImp_icms_vicms()));
                if (cte.getImp_icms_vcred() > 0) {
                    icms90.setVCred(Funcoes.formatoReal2Casas(cte.getImp_icms_vcred()));
                }
                icms90.setVICMSDeson(Funcoes.formatoReal2Casas(cte.getImp_icms_vicmsdeson()));
                icms90.setCBenef(cte.getImp_icms_cbenef());
                icms.setICMS90(icms90);
            }
        }
        imposto.setICMS(icms);
        return imposto;
    }

    /**
     * Builds the cargo, document and modal groups in that order. The three lists from Cte_2 are
     * iterated directly, so they must not be null; an empty list simply adds no entries. The
     * checked exception comes from the JAXB marshalling of the modal.
     */
    private TCTe.InfCte.InfCTeNorm InfCTeNorm(Cte_2 cte) throws Exception {
        TCTe.InfCte.InfCTeNorm infCTeNorm = new TCTe.InfCte.InfCTeNorm();
        TCTe.InfCte.InfCTeNorm.InfCarga infCarga = new TCTe.InfCte.InfCTeNorm.InfCarga();
        infCarga.setVCarga(Funcoes.formatoReal2Casas(cte.getInfcarga_vcarga()));
        infCarga.setProPred(cte.getInfcarga_propred());
        // vCargaAverb is emitted for any nonzero value, negatives included, unlike the > 0 checks
        // used for other optional amounts.
        if (cte.getInfcarga_vcargaaverb() != 0) {
         infCarga.setVCargaAverb(Funcoes.formatoReal2Casas(cte.getInfcarga_vcargaaverb()));
        }
        for (CteQtdeCarga cteQtdeCarga : cte.getListaQtdeCarga()) {
            TCTe.InfCte.InfCTeNorm.InfCarga.InfQ infQ = new TCTe.InfCte.InfCTeNorm.InfCarga.InfQ();
            infQ.setCUnid(cteQtdeCarga.getCunid());
            infQ.setTpMed(cteQtdeCarga.getTpmed());
            // Quantities use four decimals through formatoReal4Casas, while the monetary values in
            // this class use formatoReal2Casas.
            infQ.setQCarga(Funcoes.formatoReal4Casas(cteQtdeCarga.getQcarga()));
            infCarga.getInfQ().add(infQ);
        }
        infCTeNorm.setInfCarga(infCarga);
        
        TCTe.InfCte.InfCTeNorm.InfDoc infDoc = new TCTe.InfCte.InfCTeNorm.InfDoc();
        for (CteDocNfe docNfe : cte.getListaDocNfe()) {
            TCTe.InfCte.InfCTeNorm.InfDoc.InfNFe infNFe = new TCTe.InfCte.InfCTeNorm.InfDoc.InfNFe();
            infNFe.setChave(docNfe.getChave());
            infDoc.getInfNFe().add(infNFe);
        }
        for (CteDocOutro docOutro : cte.getListaDocOutros()) {
            TCTe.InfCte.InfCTeNorm.InfDoc.InfOutros infOutros = new TCTe.InfCte.InfCTeNorm.InfDoc.InfOutros();
            // Each infOutros entry is added even if every optional field is skipped. Text fields
            // count as present only when non-empty, and vDocFisc only when positive.
            if (docOutro.getTpdoc().length() > 0) {
                infOutros.setTpDoc(docOutro.getTpdoc());
            }
            if (docOutro.getNdoc().length() > 0) {
                infOutros.setNDoc(docOutro.getNdoc());
            }
            if (docOutro.getDemi().length() > 0) {
                infOutros.setDEmi(docOutro.getDemi());
            }
            if (docOutro.getVdocfisc() > 0) {
                infOutros.setVDocFisc(Funcoes.formatoReal2Casas(docOutro.getVdocfisc()));
            }
            infDoc.getInfOutros().add(infOutros);
        }
        infCTeNorm.setInfDoc(infDoc);
        
        TCTe.InfCte.InfCTeNorm.InfModal infModal = new TCTe.InfCte.InfCTeNorm.InfModal();
        infModal.setVersaoModal("4.00");
        
        //o modal rodoviario e serializado em DOM para ir como elemento livre (any) da tag infModal
        Rodo rodo = new Rodo();
        rodo.setRNTRC(cte.getRodo_rntrc());
        
        // A DOMResult built with no node receives a new Document from the marshaller, which is why
        // getNode can be cast to Document below.
        DOMResult res = new DOMResult();
        JAXBContext contexte = JAXBContext.newInstance(Rodo.class);
        Marshaller marshaller1 = contexte.createMarshaller();
        marshaller1.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.FALSE);
        // JAXB_FRAGMENT keeps the marshaller from writing an XML declaration for this fragment.
        marshaller1.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.TRUE);
        marshaller1.marshal(rodo, res);
        // The document's root element is the marshalled Rodo element, and that Element is what
        // setAny receives.
        Element elt = ((Document) res.getNode()).getDocumentElement();

        infModal.setAny(elt);    
        infCTeNorm.setInfModal(infModal);
        
        return infCTeNorm;
    }
    
    /**
     * Returns a three-element list with fixed positions: 0 is the relative file path, 1 the access
     * key, 2 the XML text. For ide_nct "45" the path is CTeArq/envio/geradas/45-cte.xml, so two
     * calls with the same number target the same file. Any exception from a builder, the
     * marshaller or saveXml propagates to the caller.
     */
    public List<String> gerarXml(Cte_2 cte) throws Exception {
        List<String> lista = new ArrayList<String>();
        String ondegerou = "CTeArq/envio/geradas/" + cte.getIde_nct() + "-cte.xml";        
        TCTe tCte = new TCTe();
        TCTe.InfCte infCte = new TCTe.InfCte();
        // Id is the literal prefix "CTe" followed by the access key already stored on Cte_2; this
        // class never computes the key.
        infCte.setId("CTe" + cte.getIde_chaveacesso());
        infCte.setVersao("4.00");
        // The builders run in this order. If one throws, nothing is marshalled or saved and no
        // list is returned.
        infCte.setIde(this.dadosIde(cte));
        infCte.setCompl(this.dadosComp(cte));
        infCte.setEmit(this.emi(cte));
        infCte.setRem(this.rem(cte));
        infCte.setDest(this.dest(cte));
        infCte.setExped(this.exped(cte));
        infCte.setReceb(this.receb(cte));
        infCte.setVPrest(this.VPrest(cte));
        infCte.setImp(this.Imp(cte));
        infCte.setInfCTeNorm(this.InfCTeNorm(cte));
        tCte.setInfCte(infCte);
        
        // infCTeSupl sits beside infCte inside TCTe, not inside infCte, and takes the QR code
        // exactly as stored.
        TCTe.InfCTeSupl cTeSupl =  new TCTe.InfCTeSupl();
        cTeSupl.setQrCodCTe(cte.getSupl_qrcodcte());
        tCte.setInfCTeSupl(cTeSupl);
        
        JAXBContext context = JAXBContext.newInstance(TCTe.class);
        Marshaller marshaller = context.createMarshaller();
        // The ObjectFactory wrapper supplies the root element name the marshaller writes around
        // the TCTe content.
        JAXBElement<TCTe> element = new ObjectFactory().createCTe(tCte);
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.FALSE);
        // With JAXB_FRAGMENT true, the resulting string has no XML declaration line.
        marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.TRUE);
        StringWriter sw = new StringWriter();
        marshaller.marshal(element, sw);
        String xml = sw.toString();
        // replaceAll treats the first argument as a regex. Its unescaped dots match any character,
        // including the literal dots, so every xmlns:ns2 declaration for the signature namespace
        // is removed. Only that exact prefix spelling is matched.
        xml = xml.replaceAll("xmlns:ns2=\"http://www.w3.org/2000/09/xmldsig#\"", "");
        // Saving happens before the list is filled, so if saveXml throws, the caller gets no list
        // at all.
        CTeUtils.saveXml(xml, ondegerou);
        lista.add(ondegerou);//0
        lista.add(cte.getIde_chaveacesso());//1
        lista.add(xml);//2
        return lista;
    }
}
