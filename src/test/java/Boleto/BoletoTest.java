/*
 * Exercises slip generation end to end on a database prepared once by BaseFinanceiroTeste.prepara.
 * Each test inserts bank accounts through the conta helper, creates receivables, and drives
 * BoletoTela to produce slips, remittance files and return processing. The first test recomputes
 * the bar code and digitable line check digits locally with dv11Barras and dv10 and compares them
 * with what the library built. The others read the boletoreceber, boletoremessa, boletoremessadet
 * and recebimento tables to follow status changes. Rows inserted by one test stay for the next, so
 * every query filters by account id or receivable ids.
 */
package Boleto;

import Conecxao.GenericDAO;

import ContaBancaria.ContaBancariaDao;
import ContaBancaria.ContaBancariaLC;

import CyroDor.SessaoTeste;

import Receber.BaseFinanceiroTeste;
import Receber.ReceberDao;
import Receber.Receber_2;

import java.io.File;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.jrimum.bopepo.Boleto;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BoletoTest {

    @BeforeAll
    static void banco() throws Exception {
        // This runs once for the whole class, so every account and receivable inserted below
        // shares the same tables.
        BaseFinanceiroTeste.prepara();
    }

    @Test
    void cadaBancoTiraBoletoComCodigoDeBarrasELinhaDigitavelValidos() throws Exception {
        // Each row fills the eleven placeholders of the insert in conta, in order: bank code, bank
        // name, agency, agency digit, account, account digit, covenant, wallet, assignor code,
        // beneficiary code and agency post code. An empty string leaves that column blank.
        String[][] bancos = {
            {"001", "BANCO DO BRASIL", "1234", "5", "12345", "6", "1234567", "18", "", "", ""},
            {"237", "BRADESCO", "1234", "5", "1234567", "8", "", "09", "", "", ""},
            {"104", "CAIXA", "1234", "0", "", "", "", "1", "123456", "", ""},
            {"341", "ITAU", "0057", "", "12345", "7", "", "110", "", "", ""},
            {"033", "SANTANDER", "1234", "", "", "", "", "101", "", "1234567", ""},
            {"756", "SICOOB", "4133", "0", "", "", "", "1", "123456", "", ""},
            {"748", "SICREDI", "0730", "", "", "", "", "1", "", "12345", "03"}};
        // One screen serves every bank in the loop, because gerarBoleto takes the account as an
        // argument.
        BoletoTela tela = new BoletoTela(null);
        for (String[] b : bancos) {
            ContaBancariaLC conta = conta(b);
            // Every receivable is 123.45, which is why each bar code must carry the amount field
            // 0000012345 checked below.
            Receber_2 r = BaseFinanceiroTeste.conta(123.45, 10, "BOL" + b[0]);
            Boleto boleto = tela.gerarBoleto(r, conta);
            String barras = boleto.getCodigoDeBarras().write();
            // Stripping every non-digit leaves only the digits, so the field checks below can
            // index the line directly.
            String linha = boleto.getLinhaDigitavel().write().replaceAll("\\D", "");
            assertEquals(44, barras.length(), b[1]);
            // The bar code opens with the three-digit bank code followed by currency digit 9.
            assertTrue(barras.startsWith(b[0] + "9"), b[1]);
            // Positions 9 to 18 hold the amount in cents, padded to ten digits: 123.45 becomes
            // 0000012345.
            assertEquals("0000012345", barras.substring(9, 19), b[1]);
            // Position 4 is the general check digit, and dv11Barras recomputes it from the other
            // 43 digits.
            assertEquals(dv11Barras(barras), barras.charAt(4) - '0', b[1]);
            assertEquals(47, linha.length(), b[1]);
            // The first field of the line is the bank, the currency and the first five free-field
            // digits, taken from bar code positions 19 to 23.
            assertEquals(barras.substring(0, 4) + barras.substring(19, 24), linha.substring(0, 9), b[1]);
            // The three fields are 9, 10 and 10 digits long. Each is followed by its own modulo-10
            // digit, at positions 9, 20 and 31.
            assertEquals(dv10(linha.substring(0, 9)), linha.charAt(9) - '0', b[1]);
            assertEquals(dv10(linha.substring(10, 20)), linha.charAt(20) - '0', b[1]);
            assertEquals(dv10(linha.substring(21, 31)), linha.charAt(31) - '0', b[1]);
            // The last 15 digits repeat the general check digit, followed by the due factor and
            // amount from bar code positions 5 to 18.
            assertEquals(barras.substring(4, 5) + barras.substring(5, 19), linha.substring(32), b[1]);
            // Generating a slip must also store a boletoreceber row for the receivable, pending
            // and with the same nosso numero as the title.
            ResultSet rs = new GenericDAO().pesquisar("select status, nosso_numerotitulo from boletoreceber where id_receber = " + r.getId());
            assertTrue(rs.next(), b[1]);
            assertEquals("PENDENTE", rs.getString("status"));
            assertEquals(boleto.getTitulo().getNossoNumero(), rs.getString("nosso_numerotitulo"));
        }
        // A bank code outside the seven above must make gerarBoleto throw; any Exception subtype
        // passes.
        ContaBancariaLC semBoleto = conta(new String[]{"999", "OUTRO", "1", "", "1", "", "", "1", "", "", ""});
        Receber_2 r = BaseFinanceiroTeste.conta(10, 10, "BOL999");
        assertThrows(Exception.class, () -> tela.gerarBoleto(r, semBoleto));
    }

    @Test
    void boletosRemessaERetornoBaixamAsContas(@TempDir File pasta) throws Exception {
        // Both banks share one temporary folder. The reference prefixes 1 and 2 keep the two
        // receivables of each bank apart.
        String[][] bancos = {
            {"001", "BANCO DO BRASIL", "4321", "0", "54321", "0", "7654321", "17", "", "", ""},
            {"341", "ITAU", "0057", "", "12345", "7", "", "110", "", "", ""}};
        for (String[] banco : bancos) {
            ContaBancariaLC conta = conta(banco);
            Receber_2 a = BaseFinanceiroTeste.conta(150.00, 15, "1" + banco[0]);
            Receber_2 b = BaseFinanceiroTeste.conta(99.90, 45, "2" + banco[0]);
            BoletoTela tela = new BoletoTela(null);
            // Only a non-empty PDF holding both slips is required here.
            File pdf = tela.gerarBoletos(List.of(a, b), conta, pasta);
            assertTrue(pdf.length() > 0);

            File remessa = tela.gerarRemessa(conta, pasta);
            List<String> linhas = Files.readAllLines(remessa.toPath());
            // The account's layout is CNAB240, so every record must be 240 characters. Position 13
            // holds the segment code, and one P segment per slip gives two.
            assertTrue(linhas.stream().allMatch(l -> l.length() == 240), linhas.toString());
            assertEquals(2, linhas.stream().filter(l -> l.charAt(13) == 'P').count());
            // The remittance must move both slips of this account to REMESSA.
            ResultSet rs = new GenericDAO().pesquisar("select count(*) from boletoreceber where status = 'REMESSA' and id_contabancaria = " + conta.getId());
            rs.next();
            assertEquals(2, rs.getInt(1));
            // With no pending slip left, a second remittance returns null rather than a file.
            assertEquals(null, tela.gerarRemessa(conta, pasta));

            // lerRetorno returns how many slips the return file settled, here both.
            File retorno = BoletoBancoStandIn.retornoPago(remessa, pasta);
            assertEquals(2, tela.lerRetorno(conta, retorno), banco[1]);
            Receber_2 pagaA = new ReceberDao().getReceber(a.getId());
            assertEquals("CR", pagaA.getStatus(), banco[1]);
            assertEquals(150.00, pagaA.getValor_rec(), 0.001);
            // paid on time, with no surcharge: neither multa nor juros is recorded
            assertEquals(0.0, pagaA.getMulta_rec() + pagaA.getJuros_rec(), 0.001, banco[1]);
            assertEquals("CR", new ReceberDao().getReceber(b.getId()).getStatus(), banco[1]);
            // The same return file read again settles nothing more.
            assertEquals(0, tela.lerRetorno(conta, retorno), banco[1]);
            // There is still exactly one recebimento row per receivable after the file has been
            // read twice.
            rs = new GenericDAO().pesquisar("select count(*) from recebimento where id_controle in (" + a.getId() + "," + b.getId() + ")");
            rs.next();
            assertEquals(2, rs.getInt(1), banco[1]);
            // Both slips end as BAIXADO.
            rs = new GenericDAO().pesquisar("select count(*) from boletoreceber where status = 'BAIXADO' and id_contabancaria = " + conta.getId());
            rs.next();
            assertEquals(2, rs.getInt(1), banco[1]);
        }
    }

    /**
     * From the slip screen: a remittance confirmed; in another, the slip of the account selected
     * rejected alone, then the whole remittance rejected; the slip of that account cancelled.
     */
    @Test
    void remessaConfirmadaOutraRejeitadaEBoletoCancelado(@TempDir File pasta) throws Exception {
        ContaBancariaLC conta = conta(new String[]{"341", "ITAU", "0057", "", "12345", "7", "", "110", "", "", ""});
        Receber_2 a = BaseFinanceiroTeste.conta(150.00, 15, "REMA");
        Receber_2 b = BaseFinanceiroTeste.conta(99.90, 20, "REMB");
        Receber_2 c = BaseFinanceiroTeste.conta(47.38, 25, "REMC");
        String ids = a.getId() + "," + b.getId() + "," + c.getId();
        // group_concat ordered by id_receber lists the slip statuses of a, b and c in that order
        // as one comma-separated value. Each assertion therefore checks all three at once.
        String boletos = "select group_concat(status order by id_receber) from boletoreceber where id_receber in (" + ids + ")";
        // Details with no return occurrence show as '-'. They are ordered by detail id, so the
        // list follows the order in which they were written.
        String detalhes = "select group_concat(ifnull(retorno_ocorrencia, '-') order by id) from boletoremessadet where id_receber in (" + ids + ")";
        BoletoTela tela = new BoletoTela(null);
        JComboBox<?> contas = SessaoTeste.campo(tela, "jcb_contaBancaria");
        // The test takes the last entry of the screen's account combo as the account to act on.
        contas.setSelectedIndex(contas.getItemCount() - 1);
        // The screen's table gets a, b and c, so table row 2 is c, the slip the later checks
        // expect rejected and then cancelled.
        tela.setReceber(new ArrayList<>(List.of(a, b, c)));
        JTable tabela = SessaoTeste.campo(tela, "jTable1");
        // The remittance is taken as the screen's choice offers it first, the oldest still sent.
        Timer robo = SessaoTeste.robo(SessaoTeste.MENSAGENS, w -> {
            if (w instanceof JDialog && SessaoTeste.acha(w, JOptionPane.class, p -> true) != null) {
                SessaoTeste.clica(w, "OK");
            }
        });
        try {
            tela.gerarBoletos(List.of(a), conta, pasta);
            tela.gerarRemessa(conta, pasta);
            // chama invokes the screen method by name. This call confirms the first remittance,
            // which holds only a.
            SessaoTeste.chama(tela, "telaConfirmarRemessa");
            tela.gerarBoletos(List.of(b, c), conta, pasta);
            tela.gerarRemessa(conta, pasta);
            // With row 2 selected, only c's slip is rejected: it returns to PENDENTE while b stays
            // in the remittance.
            tabela.setRowSelectionInterval(2, 2);
            SessaoTeste.chama(tela, "telaRejeitarRemessa");
            assertEquals("REMESSA,REMESSA,PENDENTE", valor(boletos));
            assertEquals("-,-,REJEITADA", valor(detalhes));
            tabela.clearSelection();
            // With no row selected, the whole second remittance is rejected, and b also returns to
            // PENDENTE.
            SessaoTeste.chama(tela, "telaRejeitarRemessa");
            tabela.setRowSelectionInterval(2, 2);
            // Cancelling c leaves its slip CANCELADO while its detail keeps the REJEITADA
            // occurrence.
            SessaoTeste.chama(tela, "telaCancelarBoleto");
        } finally {
            // Cancelling in finally stops the timer even when an assertion fails, so it cannot
            // click dialogs of later tests.
            robo.cancel();
        }
        assertEquals("CONFIRMADA,REJEITADA", valor("select group_concat(status order by id) from boletoremessa where id_contabancaria = " + conta.getId()));
        // a stays in REMESSA after its remittance is confirmed.
        assertEquals("REMESSA,PENDENTE,CANCELADO", valor(boletos));
        assertEquals("-,REJEITADA,REJEITADA", valor(detalhes));
    }

    /**
     * Reads the first column of the first row. Every query passed here is an aggregate, which
     * yields one row.
     */
    private static String valor(String sql) throws Exception {
        ResultSet rs = new GenericDAO().pesquisar(sql);
        rs.next();
        return rs.getString(1);
    }

    private static ContaBancariaLC conta(String[] b) throws Exception {
        // Inserts an active account with the nosso numero and remittance sequences at 1, variation
        // 019 and the CNAB240 layout. It is then read back through ContaBancariaDao, so the tests
        // use the object the screens load.
        int id = BaseFinanceiroTeste.insere("insert into contabancaria (ativo,codigo_banco,banco,agencia,digito_agencia,conta,digito_conta,convenio,carteira,codigo_cedente,codigo_beneficiario,codigo_postoagencia,sequencia_nossonumero,sequencia_remessa,inf_1,inf_2,inf_3,inf_4,inf_7,inf_8,variacao,layout) values ('1',?,?,?,?,?,?,?,?,?,?,?,'1','1','','','','','','','019','CNAB240')",
                (Object[]) b);
        return new ContaBancariaDao().getContaBancaria(id);
    }

    // FEBRABAN: check digit of the bar code, modulo 11 with weights 2 to 9 from the right over the
    // other 43 digits; results 0, 10 and 11 become 1.
    private static int dv11Barras(String barras) {
        // The check digit itself, at position 4, is left out of the sum.
        String s = barras.substring(0, 4) + barras.substring(5);
        int soma = 0;
        int peso = 2;
        for (int i = s.length() - 1; i >= 0; i--) {
            soma += (s.charAt(i) - '0') * peso;
            // The weights run 2, 3 up to 9 and then restart at 2, starting from the rightmost
            // digit.
            peso = peso == 9 ? 2 : peso + 1;
        }
        // For example, a sum of 100 gives 100 % 11 = 1 and d = 10, which becomes 1.
        int d = 11 - soma % 11;
        return (d == 0 || d == 10 || d == 11) ? 1 : d;
    }

    // FEBRABAN: check digit of each field of the digitable line, modulo 10 with weights 2 and 1
    // from the right, adding the digits of each product.
    private static int dv10(String campo) {
        int soma = 0;
        int peso = 2;
        for (int i = campo.length() - 1; i >= 0; i--) {
            int p = (campo.charAt(i) - '0') * peso;
            // A two-digit product adds its digits: digit 7 at weight 2 gives 14, which adds 1 + 4
            // = 5.
            soma += p / 10 + p % 10;
            peso = peso == 2 ? 1 : 2;
        }
        // The outer % 10 turns a sum ending in 0 into digit 0: a sum of 30 gives 0, and a sum of
        // 27 gives 3.
        return (10 - soma % 10) % 10;
    }
}
