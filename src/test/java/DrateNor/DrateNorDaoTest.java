/*
 * Runs the credit-letter DAO and the voucher DAO against a database that is created once for the
 * class. The first test inserts a letter, generates its code and reads it back, looks the letter
 * up by that code, applies a debit and a credit, checks the balance and then cancels it. The
 * second test stores one fully described movement and checks the cancellation reason. The third
 * records a voucher use and checks the used flag against the code and the check digit.
 */
package DrateNor;

import CyroDor.SessaoTeste;

import Voucher.VoucherDao;
import Voucher.VoucherDet;
import Voucher.Voucher_2;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Credit letters and vouchers on a fresh database: a letter issued for a return is found by its
 * code, spent and topped up through its balance, and cancelled; a voucher code counts as used once
 * a sale recorded it.
 */
class DrateNorDaoTest {

    private static final String BANCO = "lc_test_dratenor";

    @BeforeAll
    static void banco() throws Exception {
        // cria builds the named database before any test runs, and all three tests write into it
        // without cleaning up.
        SessaoTeste.cria(BANCO);
    }

    @Test
    void cartaDeCreditoSaldoCodigoECancelamento() throws Exception {
        DrateNorDao dao = new DrateNorDao();
        DrateNor_2 carta = new DrateNor_2();
        carta.setId_empresa(1);
        carta.setId_usuario(1);
        carta.setId_venda(7);
        carta.setTotal_dev(100);
        carta.setValor(100);
        carta.setSaldo(100);
        carta.setData_hora("2026-12-12 10:00:00");
        carta.setStatus("ABERTO");
        dao.inserir(carta);
        // inserir must write the new id back into carta, because code generation and every later
        // call use carta.getId().
        assertNotEquals(0, carta.getId());
        // The code is generated and then read back into carta, so getCodigo() holds the stored
        // value for the lookup below.
        dao.gerarCodigoDrateNor(carta);
        dao.getCodigoDrateNor(carta);

        DrateNor_2 lida = dao.getDrateNor(carta.getCodigo());
        assertEquals(carta.getId(), lida.getId());
        // An unknown code gives an object whose id is 0, not a null.
        assertEquals(0, dao.getDrateNor("codigo-que-nao-existe").getId());

        DrateNorDet uso = new DrateNorDet();
        uso.setId_drateNor(carta.getId());
        uso.setValor(30);
        // The same detail object is reused: 30 is debited, then its value is changed to 10 and
        // credited, so the balance is 100 − 30 + 10 = 80.
        dao.inseriDebitoDrateNor(uso);
        uso.setValor(10);
        dao.inseriCreditoDrateNor(uso);
        assertEquals(80, dao.getSaldoDrateNor(carta.getId()), 0.001);

        // The last argument is the reason, which the second test reads back from motivo_cancelou.
        dao.cancelarDrateNor(1, carta.getId(), "TESTE");
        assertEquals("CANCELADO", dao.getDrateNor(carta.getId()).getStatus());
    }

    @Test
    void movimentoListadoEMotivoDoCancelamentoGuardado() throws Exception {
        DrateNorDao dao = new DrateNorDao();
        DrateNor_2 carta = new DrateNor_2();
        carta.setId_empresa(1);
        carta.setId_usuario(1);
        carta.setValor(50);
        carta.setSaldo(50);
        carta.setData_hora("2026-12-12 11:00:00");
        carta.setStatus("ABERTO");
        dao.inserir(carta);

        DrateNorDet uso = new DrateNorDet();
        uso.setId_drateNor(carta.getId());
        uso.setId_controle(8);
        uso.setValor(20);
        uso.setData_hora("2026-12-12 11:30:00");
        uso.setOperacao("D");
        uso.setTipo("VN");
        uso.setDescricao_tipo("VENDAS NO PDV (VN)");
        uso.setDescricao("CONSUMIDOR");
        // Unlike the first test, every field of the movement is set before the insert, and the
        // list must return it with its value of 20.
        dao.inserirDet(uso);
        assertEquals(1, dao.getListaDrateNorDet(carta.getId()).size());
        assertEquals(20, dao.getListaDrateNorDet(carta.getId()).get(0).getValor(), 0.001);

        dao.cancelarDrateNor(1, carta.getId(), "DEVOLVIDA AO CLIENTE");
        assertEquals("DEVOLVIDA AO CLIENTE", dao.getDrateNor(carta.getId()).getMotivo_cancelou());
    }

    @Test
    void voucherUsadoNaVenda() throws Exception {
        VoucherDao dao = new VoucherDao();
        Voucher_2 voucher = new Voucher_2();
        voucher.setId_empresa(1);
        voucher.setNome("DESCONTO NATAL");
        voucher.setTipo("$");
        voucher.setValor(15);
        voucher.setAtivo("1");
        dao.inserir(voucher);
        // get(0) takes this voucher to be the only active one for company 1 in the fresh database.
        Voucher_2 ativo = dao.getListaAtivos(1).get(0);
        assertEquals("DESCONTO NATAL", ativo.getNome());

        VoucherDet uso = new VoucherDet();
        uso.setId_voucher(ativo.getId());
        uso.setId_venda(1);
        uso.setData_hora("2026-12-12 10:00:00");
        uso.setCodigo("123456");
        uso.setDv("7");
        uso.setValor(15);
        uso.setStatus("OK");
        // The use is checked before and after it is inserted. The same code with a different check
        // digit still counts as unused.
        assertFalse(dao.verificaVoucherUsou(ativo.getId(), "123456", "7"));
        dao.inserirVoucherDet(uso);
        assertTrue(dao.verificaVoucherUsou(ativo.getId(), "123456", "7"));
        assertFalse(dao.verificaVoucherUsou(ativo.getId(), "123456", "8"));
    }
}
