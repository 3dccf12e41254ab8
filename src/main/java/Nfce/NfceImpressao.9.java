package Nfce;

import Cliente.ClienteDao;
import Cliente.Cliente_2;

import MiraDex.MiraDexDao;

import Impressora.ImpressoraLC;

import Mensagens.MsgTelaErro;

import Receber.ReceberDao;
import Receber.Receber_2;

import CyroDor.CyroDor_2;

import Util.Funcoes;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class NfceImpressao {

    private String tipo;
    private String modelo;
    private String porta;
    /**
     * This is the number of promissory note copies printed per credit sale.
     */
    private int viasPromissoria;
    /**
     * This is the number of fiscal receipt copies printed per credit sale.
     */
    private int viasCupomFiscalAprazo;
    private ReceberDao receberDao = new ReceberDao();
    private MiraDexDao miraDexDao = new MiraDexDao();
    private ClienteDao clienteDao = new ClienteDao();

    /**
     * This builds and prints the promissory note for a credit sale on 42-column paper. It lists
     * the client's data and each instalment from the receivables of id_venda.
     */
    private void impressaoNotaPromissoria42(boolean isPagAprazo, int id_venda, int id_nfce, String dh_emissao, Cliente_2 cliente, ImpressoraLC print) throws Exception {
        String cupom = "";
        // When the sale is not a credit sale, nothing is queried or printed.
        if (isPagAprazo) {
            ArrayList<Receber_2> aReceber = receberDao.getListaReceberImpressaoCupomVenda(id_venda);
            String cidade = miraDexDao.getCidade(cliente.getId_cidade()).getNome();
            String uf = miraDexDao.getEstado(cliente.getId_estado()).getUf();
            cupom += "------------------------------------------\n";
            cupom += "         *** NOTA PROMISSORIA ***         \n";
            cupom += "------------------------------------------\n";
            // The code field takes 18 columns and the issue-date field 21, which is 39 of the
            // 42-column line.
            cupom += Funcoes.algLeft("CODIGO  :" + Funcoes.formatoCodigo9(cliente.getId()), 18) + Funcoes.algLeft("DATA EMISSAO:" + Funcoes.formataData(dh_emissao, "B", true), 21) + "\n";
            cupom += Funcoes.algLeft("CPF/CNPJ:" + Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()), 25) + Funcoes.algLeft("RG:" + cliente.getRg(), 13) + "\n";
            cupom += Funcoes.algLeft("CLIENTE :" + cliente.getNome(), 41) + "\n";
            cupom += Funcoes.algLeft("ENDERECO:" + cliente.getEndereco(), 41) + "\n";
            cupom += Funcoes.algLeft("REF.    :" + cliente.getReferencia(), 41) + "\n";
            cupom += Funcoes.algLeft("NUMERO  :" + cliente.getNumero(), 41) + "\n";
            cupom += Funcoes.algLeft("BAIRRO  :" + cliente.getBairro(), 41) + "\n";
            // City takes 36 columns and "UF:" plus the state takes 4, giving 40 of the 42 columns.
            cupom += Funcoes.algLeft("CIDADE  :" + cidade, 36) + Funcoes.algLeft("UF:" + uf, 4) + "\n";
            // The balance line appears only when the setting is exactly "SIM"; the comparison is
            // case-sensitive. The debt is read at print time, so it is the balance when printed,
            // not at the time of the sale.
            if (CyroDor_2.getConfig().getPdv_comp_nota_promissoria_saldo_devedor().equals("SIM")) {
                cupom += Funcoes.algLeft("SAL.DEV :" + clienteDao.getDebitoCliente(cliente.getId()), 41) + "\n";
            }
            cupom += "------------------------------------------\n";
            cupom += "                VENCIMENTOS               \n";
            cupom += "------------------------------------------\n";
            // The rows follow the order of the list returned for the sale. An empty list leaves
            // the header with no rows under it.
            for (Receber_2 r : aReceber) {
                cupom += "  ";
                // Each row is a 2-space indent, then "parcela - date" left-aligned in 15 columns,
                // then the value right-aligned in 20. That is 2 + 15 + 20 = 37 of the 42 columns.
                cupom += Funcoes.algLeft(r.getParcela() + " - " + Funcoes.formataData(r.getVencimento(), "B", true), 15);
                cupom += Funcoes.algRight(Funcoes.formatoReal(r.getValor_original()), 20) + "\n";

            }
            cupom += "\n";
            cupom += "RECONHECO E PAGAREI A(s) DIVIDA(s)        \n";
            cupom += "NA(s) CONDICAO(oes) OFERECIDA(s) ACIMA    \n";
            // The sale and NFC-e numbers are not padded, so this line's length depends on how many
            // digits they have.
            cupom += "DOC:" + id_venda + " NFC-e:" + id_nfce + "\n";
            cupom += "ASS:......................................\n";
            // The client name is centred under the signature dots so the signer can be identified.
            cupom += Funcoes.centralizarTexto(cliente.getNome(), 42) + "\n";
            cupom += "------------------------------------------\n";
            // Only the Epson TM-T81 gets a cut after each copy here. Every other model prints the
            // copies back to back with no cut.
            for (int i = 1; i <= viasPromissoria; i++) {
                print.imprimir(cupom);
                if (modelo.equalsIgnoreCase("Epson TM-T81")) {
                    print.acionaGuilhotinaEpsonT81();
                }
            }
        }
    }

    /**
     * This is the same note laid out for 48-column paper, with the cut command chosen per printer
     * model.
     */
    private void impressaoNotaPromissoria48(boolean isPagAprazo, int id_venda, int id_nfce, String dh_emissao, Cliente_2 cliente, ImpressoraLC print) throws Exception {
        String cupom = "";
        if (isPagAprazo) {
            ArrayList<Receber_2> aReceber = receberDao.getListaReceberImpressaoCupomVenda(id_venda);
            String cidade = miraDexDao.getCidade(cliente.getId_cidade()).getNome();
            String uf = miraDexDao.getEstado(cliente.getId_estado()).getUf();
            cupom += "------------------------------------------------\n";
            cupom += "            *** NOTA PROMISSORIA ***            \n";
            cupom += "------------------------------------------------\n";
            String endereco = cliente.getEndereco();
            String bairro = cliente.getBairro();
            String ref = cliente.getReferencia();
            String numero = cliente.getNumero();

            // Here the fields take 21 + 24 = 45 of the 48 columns.
            cupom += Funcoes.algLeft("CODIGO  :" + Funcoes.formatoCodigo9(cliente.getId()), 21) + Funcoes.algLeft("DATA EMISSAO:" + Funcoes.formataData(dh_emissao, "B", true), 24) + "\n";
            cupom += Funcoes.algLeft("CPF/CNPJ:" + Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()), 25) + Funcoes.algLeft("RG:" + cliente.getRg(), 15) + "\n";
         
            cupom += Funcoes.algLeft("CLIENTE :" + cliente.getNome(), 47) + "\n";
            cupom += Funcoes.algLeft("ENDERECO:" + endereco, 47) + "\n";
            cupom += Funcoes.algLeft("REF.    :" + ref, 47) + "\n";
            cupom += Funcoes.algLeft("NUMERO  :" + numero, 47) + "\n";
            cupom += Funcoes.algLeft("BAIRRO  :" + bairro, 47) + "\n";
            // City takes 42 columns and UF takes 4, giving 46 of 48.
            cupom += Funcoes.algLeft("CIDADE  :" + cidade, 42) + Funcoes.algLeft("UF:" + uf, 4) + "\n";
            if (CyroDor_2.getConfig().getPdv_comp_nota_promissoria_saldo_devedor().equals("SIM")) {
                cupom += Funcoes.algLeft("SAL.DEV :" + clienteDao.getDebitoCliente(cliente.getId()), 47) + "\n";
            }
            cupom += "------------------------------------------------\n";
            cupom += "                   VENCIMENTOS                  \n";
            cupom += "------------------------------------------------\n";
            for (Receber_2 r : aReceber) {
                // Each row is a 5-space indent, then 15 columns, then 20, which is 40 of the 48
                // columns.
                cupom += "     ";
                cupom += Funcoes.algLeft(r.getParcela() + " - " + Funcoes.formataDataBrasil(r.getVencimento()), 15);
                cupom += Funcoes.algRight(Funcoes.formatoReal(r.getValor_original()), 20) + "\n";

            }
            cupom += "\n";
            cupom += "RECONHECO E PAGAREI A(s) DIVIDA(s)              \n";
            cupom += "NA(s) CONDICAO(oes) OFERECIDA(s) ACIMA          \n";
            cupom += "DOC:" + id_venda + " NFC-e:" + id_nfce + "\n";
            cupom += "ASS:............................................\n";
            cupom += Funcoes.centralizarTexto(cliente.getNome(), 47) + "\n";
            cupom += "------------------------------------------------\n";
            // The note is built once and the same text is sent viasPromissoria times. With zero or
            // a negative count nothing is printed, but the database queries above have already
            // run.
            for (int i = 1; i <= viasPromissoria; i++) {
                print.imprimir(cupom);
                // GUILHOTINA DE CORTE
                if (modelo.equalsIgnoreCase("Epson TM-20")) {
                    print.acionaGuilhotina();
                } else if (modelo.equalsIgnoreCase("Daruma DR700L")) {
                    print.acionaGuilhotinaDR700();
                } else if (modelo.equalsIgnoreCase("Elgin VOX")) {
                    print.acionaGuilhotinaElgin();
                } else if (modelo.equalsIgnoreCase("Elgin 9")) {
                    print.acionaGuilhotinaElgin();
                } else if (modelo.equalsIgnoreCase("BEMA MP-2500 TH")) {
                    print.acionaGuilhotinaBema2500();
                } else if (modelo.equalsIgnoreCase("Control iD")) {
                    print.acionaGuilhotinaControlID();
                } else if (modelo.equalsIgnoreCase("Tectoy Q4")) {
                    print.acionaGuilhotina();
                }
            }
        }
    }

    /**
     * This is the 50-column layout. Text goes through model-specific print calls instead of
     * imprimir.
     */
    private void impressaoNotaPromissoria50(boolean isPagAprazo, int id_venda, int id_nfce, String dh_emissao, Cliente_2 cliente, ImpressoraLC print) throws Exception {
        String cupom = "";
        if (isPagAprazo) {
            cupom += "--------------------------------------------------\n";
            cupom += "             *** NOTA PROMISSORIA ***             \n";
            cupom += "--------------------------------------------------\n";
            ArrayList<Receber_2> aReceber = receberDao.getListaReceberImpressaoCupomVenda(id_venda);
            String cidade = miraDexDao.getCidade(cliente.getId_cidade()).getNome();
            String uf = miraDexDao.getEstado(cliente.getId_estado()).getUf();
            // Here the fields take 21 + 24 = 45 of the 50 columns.
            cupom += Funcoes.algLeft("CODIGO  :" + Funcoes.formatoCodigo9(cliente.getId()), 21) + Funcoes.algLeft("DATA EMISSAO:" + Funcoes.formataData(dh_emissao, "B", true), 24) + "\n";
            // CPF/CNPJ takes 30 columns and RG takes 15, which is 45 of 50.
            cupom += Funcoes.algLeft("CPF/CNPJ:" + Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()), 30) + Funcoes.algLeft("RG:" + cliente.getRg(), 15) + "\n";
          
            cupom += Funcoes.algLeft("CLIENTE :" + cliente.getNome(), 49) + "\n";
            cupom += Funcoes.algLeft("ENDERECO:" + cliente.getEndereco(), 49) + "\n";
            cupom += Funcoes.algLeft("REF.    :" + cliente.getReferencia(), 49) + "\n";
            cupom += Funcoes.algLeft("NUMERO  :" + cliente.getNumero(), 49) + "\n";
            cupom += Funcoes.algLeft("BAIRRO  :" + cliente.getBairro(), 49) + "\n";
            // City takes 43 columns and UF takes 4, giving 47 of 50.
            cupom += Funcoes.algLeft("CIDADE  :" + cidade, 43) + Funcoes.algLeft("UF:" + uf, 4) + "\n";
            if (CyroDor_2.getConfig().getPdv_comp_nota_promissoria_saldo_devedor().equals("SIM")) {
                cupom += Funcoes.algLeft("SAL.DEV :" + clienteDao.getDebitoCliente(cliente.getId()), 49) + "\n";
            }
            cupom += "--------------------------------------------------\n";
            cupom += "                    VENCIMENTOS                   \n";
            cupom += "--------------------------------------------------\n";
            for (Receber_2 r : aReceber) {
                // Each row is a 4-space indent, then 20 columns, then 20, which is 44 of the 50
                // columns.
                cupom += "    ";
                cupom += Funcoes.algLeft(r.getParcela() + " - " + Funcoes.formataDataBrasil(r.getVencimento()), 20);
                cupom += Funcoes.algRight(Funcoes.formatoReal(r.getValor_original()), 20) + "\n";

            }
            cupom += "\n";
            cupom += "RECONHECO E PAGAREI A(s) DIVIDA(s) NA(s)          \n";
            cupom += "CONDICAO(oes) OFERECIDA(s) ACIMA                  \n";
            cupom += "DOC:" + id_venda + " NFC-e:" + id_nfce + "\n";
            cupom += "ASS:..............................................\n";
            cupom += Funcoes.centralizarTexto(cliente.getNome(), 50) + "\n";
            cupom += "--------------------------------------------------\n";
            // Only these three models print the note at this width; any other model prints no copy
            // at all, though the lookups above still ran.
            for (int i = 1; i <= viasPromissoria; i++) {

                if (modelo.equalsIgnoreCase("BEMA MP-4200 TH")) {
                    print.imprimirBema25004200(cupom);
                    print.acionaGuilhotina();
                } else if (modelo.equalsIgnoreCase("BEMA MP-2500 TH")) {
                    print.imprimirBema25004200(cupom);
                    print.acionaGuilhotinaBema2500();
                } else if (modelo.equalsIgnoreCase("Sweda SI-300S")) {
                    print.imprimirSweda(cupom);
                    print.acionaGuilhotina();
                }
            }
        }
    }

    /**
     * Each copy goes out as cupom, then the QR code, then cupom2, then a cut, so the QR code
     * always sits between the two text parts. A model not listed below prints nothing, and
     * viasCupomFiscalAprazo of zero or less prints no copies.
     */
    private void impressaoAprazo(boolean isPagAprazo, String cupom, String cupom2, String qrCode, ImpressoraLC print) throws Exception {
        if (isPagAprazo) {
            for (int i = 1; i <= viasCupomFiscalAprazo; i++) {
                if (modelo.equalsIgnoreCase("Epson TM-20")) {
                    print.imprimir(cupom);
                    print.imprimirQRCodeEpsonT20(qrCode);
                    print.imprimir(cupom2);
                    print.acionaGuilhotina();
                } else if (modelo.equalsIgnoreCase("Daruma DR700L")) {
                    print.imprimir(cupom);
                    print.imprimirQRCodeDR700(qrCode);
                    print.imprimir(cupom2);
                    print.acionaGuilhotinaDR700();
                } else if (modelo.equalsIgnoreCase("BEMA MP-2500 TH")) {
                    print.imprimirBema25004200(cupom);
                    print.imprimirQRCodeBema42002500(qrCode);
                    print.imprimirBema25004200(cupom2);
                    print.acionaGuilhotinaBema2500();
                } else if (modelo.equalsIgnoreCase("BEMA MP-4200 TH")) {
                    print.imprimirBema25004200(cupom);
                    print.imprimirQRCodeBema42002500(qrCode);
                    print.imprimirBema25004200(cupom2);
                    print.acionaGuilhotina();
                } else if (modelo.equalsIgnoreCase("Elgin VOX")) {
                    print.imprimir(cupom);
                    print.imprimirQRCodeElginVOX(qrCode);
                    print.imprimir(cupom2);
                    print.acionaGuilhotinaElginVox();
                } else if (modelo.equalsIgnoreCase("Elgin 9")) {
                    print.imprimir(cupom);
                    print.imprimirQRCodeEpsonT20(qrCode);
                    print.imprimir(cupom2);
                    print.acionaGuilhotinaElgin();
                } else if (modelo.equalsIgnoreCase("Sweda SI-300S")) {
                    print.imprimirSweda(cupom);
                    print.imprimirQRCodeEpsonT20(qrCode);
                    print.imprimirSweda(cupom2);
                    print.acionaGuilhotina();
                } else if (modelo.equalsIgnoreCase("Control iD")) {
                    print.imprimir(cupom);
                    print.imprimirQRCodeEpsonT20(qrCode);
                    print.imprimir(cupom2);
                    print.acionaGuilhotinaControlID();
                } else if (modelo.equalsIgnoreCase("Tectoy Q4")) {
                    print.imprimir(cupom);
                    print.imprimirQRCodeEpsonT20(qrCode);
                    print.imprimir(cupom2);
                    print.acionaGuilhotina();
                }
            }
        }
    }

    public void abrirGaveta() {
        try {
            // The drawer is driven through the printer, so nothing happens unless tipo is BOBINA
            // and the model is not Jato de Tinta. A model that matches no branch does nothing and
            // raises no error.
            if (tipo.equalsIgnoreCase("BOBINA") && !modelo.equalsIgnoreCase("Jato de Tinta")) {
                if (modelo.equalsIgnoreCase("Matricial")) {
                    // Each branch opens its own ImpressoraLC on porta for this one call.
                    ImpressoraLC print = new ImpressoraLC(porta);
                    print.acionaGavetaBema2500ElginVOX();
                } else if (modelo.equalsIgnoreCase("Daruma_DS300_DS348")) {
                    // sem acionamento de gaveta para este modelo
                } else if (modelo.equalsIgnoreCase("Epson TM-T81")) {
                    ImpressoraLC print = new ImpressoraLC(porta);
                    print.acionaGavetaBema4200EpsonTM20Elgin9();
                } else if (modelo.equalsIgnoreCase("BEMA MP-2500 TH")) {
                    ImpressoraLC print = new ImpressoraLC(porta);
                    print.acionaGavetaBema2500ElginVOX();
                } else if (modelo.equalsIgnoreCase("BEMA MP-4200 TH")) {
                    ImpressoraLC print = new ImpressoraLC(porta);
                    print.acionaGavetaBema4200EpsonTM20Elgin9();
                } else if (modelo.equalsIgnoreCase("Epson TM-20")) {
                    ImpressoraLC print = new ImpressoraLC(porta);
                    print.acionaGavetaBema4200EpsonTM20Elgin9();
                } else if (modelo.equalsIgnoreCase("Daruma DR700L")) {
                    ImpressoraLC print = new ImpressoraLC(porta);
                    print.acionaGavetaDarumaDR700();
                } else if (modelo.equalsIgnoreCase("Sweda SI-300S")) {
                    ImpressoraLC print = new ImpressoraLC(porta);
                    print.acionaGavetaSweda();
                } else if (modelo.equalsIgnoreCase("Elgin 9")) {
                    ImpressoraLC print = new ImpressoraLC(porta);
                    print.acionaGavetaBema4200EpsonTM20Elgin9();
                } else if (modelo.equalsIgnoreCase("Elgin VOX")) {
                    ImpressoraLC print = new ImpressoraLC(porta);
                    print.acionaGavetaBema2500ElginVOX();
                } else if (modelo.equalsIgnoreCase("Control iD")) {
                    ImpressoraLC print = new ImpressoraLC(porta);
                    print.acionaGavetaBema4200EpsonTM20Elgin9();
                } else if (modelo.equals("Tectoy Q4")) {
                    ImpressoraLC print = new ImpressoraLC(porta);
                    print.acionaGavetaBema4200EpsonTM20Elgin9();
                } else if (modelo.equals("Tanca Tp-650")) {
                    ImpressoraLC print = new ImpressoraLC(porta);
                    print.acionaGavetaBema4200EpsonTM20Elgin9();

                }
            }
        } catch (Exception ex) {
            new MsgTelaErro(null, true, "Não Foi Possivel Abrir Gaveta\n", ex, this.getClass(), "abrirGaveta").setVisible(true);
            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

}
